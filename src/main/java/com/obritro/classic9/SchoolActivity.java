/*
 * Shows the cips layout and, once onCreate registers this activity as the features button's
 * listener, opens School1Activity on a tap.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SchoolActivity extends Activity implements View.OnClickListener {

	Button featuresButton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cips);
        
        featuresButton=(Button)findViewById(R.id.bfeatures);
        featuresButton.setOnClickListener(this);
        
    }

	/**
	 * Does not check v, so any view wired to this listener starts School1Activity.
	 */
	@Override
	public void onClick(View v) {
		
			Intent i = new Intent(this, School1Activity.class);
			startActivity(i);
		
	}
}
