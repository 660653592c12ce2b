/*
 * Shows the facilities menu: onCreate sets a heading in a typeface loaded from assets and routes
 * four buttons to onClick, which opens the library, hostel, transport or contact screen for b1 to
 * b4.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class FacilityActivity extends Activity implements 
								View.OnClickListener {

	Button b1,b2,b3,b4;
	TextView tv1,tv2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facility);
        
        b1 = (Button)findViewById(R.id.btnlibrary);
        b2 = (Button)findViewById(R.id.btnhostel);
        b3 = (Button)findViewById(R.id.btntransport);
        b4 = (Button)findViewById(R.id.btncontact);
        
        tv1 = (TextView)findViewById(R.id.textView1);
        tv1.setText("ಸೌಲಭ್ಯಗಳು");
        
        // Loads akshar.ttf from the app's assets on every onCreate; the font file must be packaged
        // there for the heading to render in it.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "akshar.ttf");

        tv1.setTypeface(tf);
        
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
        b4.setOnClickListener(this);
        
        
	}

	@Override
	public void onClick(View v) {
		
		// Matches the clicked view against b1 to b4 in turn; b4 opens ContactUsActivity, the same
		// screen the dashboard opens.
		if(v.equals(b1)){
			Intent i=new Intent(FacilityActivity.this,LibraryActivity.class);
			startActivity(i);
		}
		else if(v.equals(b2)){
			Intent i=new Intent(FacilityActivity.this,HostelActivity.class);
			startActivity(i);
		}
		else if(v.equals(b3)){
			Intent i=new Intent(FacilityActivity.this,TransportActivity.class);
			startActivity(i);
		}
		else if(v.equals(b4)){
			Intent i=new Intent(FacilityActivity.this,ContactUsActivity.class);
			startActivity(i);
		}
	
	}

}
