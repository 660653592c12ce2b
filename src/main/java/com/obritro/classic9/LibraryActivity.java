/*
 * Shows the library screen by inflating R.layout.library and has no other logic.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;

public class LibraryActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	     
	    setContentView(R.layout.library);
	  }
}
