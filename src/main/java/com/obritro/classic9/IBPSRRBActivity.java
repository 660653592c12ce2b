/*
 * Screen with a single apply button that opens the application form.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class IBPSRRBActivity extends Activity implements View.OnClickListener {

	Button applyButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ibpsrrb);

		applyButton = (Button) findViewById(R.id.btn_apply);
		applyButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The view isn't checked, so any view wired to this listener opens the form, though only
		// the apply button is registered.
		Intent i = new Intent(IBPSRRBActivity.this, ApplyFormActivity.class);
		startActivity(i);
	}
}
