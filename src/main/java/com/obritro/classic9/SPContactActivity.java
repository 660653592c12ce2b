/*
 * Displays a static contact screen from its layout, with no behaviour of its own.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;

public class SPContactActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_contact);
	}

}
