/*
 * Shows a remote gallery page in this activity's WebView: onCreate inflates the layout, attaches a
 * WebViewClient that keeps followed links in the same view, then starts the load.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class GalleryActivity extends Activity{

	WebView wv1;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	     
	    setContentView(R.layout.photo_gallery);
	    
	    wv1=(WebView)findViewById(R.id.webView1);
        wv1.setWebViewClient(new MyBrowser());
        wv1.loadUrl("http://coaching-centre.example/app_gallery.php");
	  }
	// Manages the behavior when URLs are loaded
    private class MyBrowser extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps each clicked link inside this WebView
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;    
        }
    }
}
