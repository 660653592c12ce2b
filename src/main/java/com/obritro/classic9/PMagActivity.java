/*
 * Screen built from the pbooks layout whose only wired button opens the back-issue order screen.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class PMagActivity extends Activity implements View.OnClickListener {

	Button backIssuesButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pbooks);

		backIssuesButton = (Button) findViewById(R.id.btn1);
		backIssuesButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The clicked view isn't checked, so each click reaching this listener starts the order
		// screen, and only btn1 is registered.
		Intent i = new Intent(PMagActivity.this, BIssueOrderActivity.class);
		startActivity(i);
	}
}
