/*
 * Course menu screen where one listener serves both buttons, and onClick compares the clicked view
 * with the stored fields to open either the banking course list or the C9 screen.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class CourseListActivity extends Activity implements View.OnClickListener {

	Button bankingButton, c9Button;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courses_list);

		bankingButton = (Button) findViewById(R.id.button3);
		bankingButton.setOnClickListener(this);
		c9Button = (Button) findViewById(R.id.button4);
		c9Button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(bankingButton)) {
			Intent i = new Intent(CourseListActivity.this, BankingCourseListActivity.class);
			startActivity(i);
		}
		else if (v.equals(c9Button)) {
			Intent i = new Intent(CourseListActivity.this, C9Activity.class);
			startActivity(i);
		}
	}
}
