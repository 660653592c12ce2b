/*
 * Loads a fixed remote page into the layout's WebView; no WebViewClient is set, so link clicks are
 * left to the WebView's default handling.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ModelTestActivity2 extends Activity{
	WebView wv;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mt3);

        wv=(WebView)findViewById(R.id.webView1);
        
        wv.loadUrl("http://www.notes-publisher.example/rate_chart/mt_addr.php");
        
	}
}
