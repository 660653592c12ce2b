/*
 * Shows the school facilities screen, whose next button opens School2Activity to continue to the
 * following page.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class School1Activity extends Activity implements View.OnClickListener  {
	
 Button b1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_facilities);
        b1=(Button)findViewById(R.id.btn_next_school);
        b1.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		// Only one button registers this listener, so every click goes straight to the next screen
		// without checking which view was pressed.
		Intent i=new Intent(School1Activity.this,School2Activity.class);
		startActivity(i);
		
		
		
	}
    
}
