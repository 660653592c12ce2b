/*
 * Shows the school_contact layout as a screen with no behavior of its own in code.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;

public class SchoolContactActivity extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_contact);
    }

}
