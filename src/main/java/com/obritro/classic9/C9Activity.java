/*
 * Only displays the tupdate layout; it registers no listeners and keeps no state.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;

public class C9Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tupdate);
	}
}
