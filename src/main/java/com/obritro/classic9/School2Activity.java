/*
 * Shows the school features screen from its layout, reached from the facilities screen's next
 * button.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class School2Activity extends Activity implements View.OnClickListener {

	Button b1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.school_features1);
		
	}

	@Override
	public void onClick(View v) {

	}
}
