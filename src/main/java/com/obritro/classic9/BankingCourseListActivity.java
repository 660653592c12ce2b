/*
 * Presents a banking course menu: onCreate loads the layout, applies a font read from the app's
 * assets to the title, and makes the activity the click listener for five buttons. onClick
 * compares the tapped view against each stored button in turn and starts the matching activity; a
 * view matching none of them is ignored.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class BankingCourseListActivity extends Activity implements View.OnClickListener {
	
	
Button bankPoButton,bankCButton,sbiPoButton , sbiCButton,ibpsRrbButton;
TextView titleView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.banking);
		 
		 
		 titleView=(TextView)findViewById(R.id.bn_textView2);
		 // The font file is read from the assets each time onCreate runs.
		 Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "tunga.ttf");
			titleView.setTypeface(tf);
		
		bankPoButton=(Button)findViewById(R.id.btn_bankpo);
		bankPoButton.setOnClickListener(this);
		
		bankCButton=(Button)findViewById(R.id.btn_bankc);
		bankCButton.setOnClickListener(this);
		
		sbiPoButton=(Button)findViewById(R.id.btn_sbipo);
		sbiPoButton.setOnClickListener(this);
		
		sbiCButton=(Button)findViewById(R.id.btn_sbic);
		sbiCButton.setOnClickListener(this);
		
		ibpsRrbButton=(Button)findViewById(R.id.btn_ibpsrrb);
		ibpsRrbButton.setOnClickListener(this);
		
		
	}

	@Override
	public void onClick(View v) {
		// View does not override equals, so this is an identity check, and it only works because
		// every button field is assigned in onCreate before any click can arrive.
		if(v.equals(bankPoButton)){
			Intent i = new Intent(BankingCourseListActivity.this,C7Activity.class);
			startActivity(i);
		}
		else if(v.equals(bankCButton)){
			Intent i = new Intent(BankingCourseListActivity.this,C8Activity.class);
			startActivity(i);
		}
		else if(v.equals(sbiPoButton)){
			Intent i = new Intent(BankingCourseListActivity.this,SBIPOActivity.class);
			startActivity(i);
		}
		else if(v.equals(sbiCButton)){
			Intent i = new Intent(BankingCourseListActivity.this,SBICActivity.class);
			startActivity(i);
		}
		
		else if(v.equals(ibpsRrbButton)){
			Intent i = new Intent(BankingCourseListActivity.this,IBPSRRBActivity.class);
			startActivity(i);
		}
	}

}
