/*
 * Contact menu screen where both buttons share this activity as their click listener, and onClick
 * compares the clicked view with the stored buttons to open either the SP contact screen or the
 * school contact screen.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ContactUsActivity extends Activity implements View.OnClickListener {

	Button spContactButton, schoolContactButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);

		// The buttons are kept in fields so onClick can tell them apart, and they are set here
		// before any click can arrive.
		spContactButton = (Button) findViewById(R.id.btn_sp_contact);
		spContactButton.setOnClickListener(this);
		schoolContactButton = (Button) findViewById(R.id.btn_school_contact);
		schoolContactButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(spContactButton)) {
			Intent i = new Intent(ContactUsActivity.this, SPContactActivity.class);
			startActivity(i);
		}
		else if (v.equals(schoolContactButton)) {
			Intent i = new Intent(ContactUsActivity.this, SchoolContactActivity.class);
			startActivity(i);
		}
	}
}
