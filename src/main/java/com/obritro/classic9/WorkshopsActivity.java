/*
 * Shows the workshops layout, then loads the remote workshops page into its WebView each time the
 * activity is created.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WorkshopsActivity extends Activity {

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.workshops);
		
		webView = (WebView) findViewById(R.id.webView1);
   	 	webView.loadUrl("http://www.eventsite.example/workshops.php");
	}
}
