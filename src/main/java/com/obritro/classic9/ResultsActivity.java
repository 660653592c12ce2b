/*
 * Shows a results menu with two buttons, one opening ResultsDisplayActivity and the other
 * CResultsDisplayActivity; the activity itself listens for clicks on both.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ResultsActivity extends Activity implements View.OnClickListener {
	Button b9, b2;
	TextView t1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);

		t1 = (TextView) findViewById(R.id.textView1);
		t1.setText("Results");

		b9 = (Button) findViewById(R.id.btn9);
		b9.setOnClickListener(this);
		b2 = (Button) findViewById(R.id.btncres);
		b2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// The buttons are told apart by comparing the clicked view with the stored fields, so both
		// must be looked up in onCreate before any click arrives.
		if (v.equals(b9)) {
			// updates
			Intent i = new Intent(ResultsActivity.this,
					ResultsDisplayActivity.class);
			startActivity(i);
		}

		if (v.equals(b2)) {
			Intent i = new Intent(ResultsActivity.this,
					CResultsDisplayActivity.class);
			startActivity(i);
		}

	}
}
