/*
 * Screen that only shows the cresult layout, with no input handling or state.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;

public class CResultsDisplayActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.cresult);
	  }
}
