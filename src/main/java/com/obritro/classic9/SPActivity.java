/*
 * Shows details for one magazine in an embedded web page and offers a subscribe button. onCreate
 * reads a magazine code from the launching intent, maps it to a numeric id and loads the page for
 * that id; pressing the button raises an informational dialog.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class SPActivity extends Activity implements View.OnClickListener{
	
	WebView wv1;
	static int displayTypeCount = 0;
	Button bsubscribe;
	String mag;
	int magid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.spardha_spoorti);
		final Intent i=getIntent();
		bsubscribe=(Button)findViewById(R.id.btn_order);
		bsubscribe.setOnClickListener(this);
		mag=i.getStringExtra("mag");
		// The intent must carry a "mag" string extra; a code not listed here leaves magid at its
		// default 0, which is still sent in the query.
		if(mag.equals("sp"))
			magid=1;
		else if(mag.equals("cv"))
			magid=2;
		else if(mag.equals("pts"))
			magid=6;
		else if(mag.equals("jr"))
			magid=5;
		else if(mag.equals("gg"))
			magid=7;
		else if(mag.equals("studyp"))
			magid=4;
		else if(mag.equals("uv"))
			magid=3;
		
		wv1=(WebView)findViewById(R.id.webView1);
		wv1.setWebViewClient(new MyBrowser());
		wv1.loadUrl("http://magazines.example/m_details.php?mid="+magid);
		
		
		
	}
	private class MyBrowser extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url);
	        return true;
	    }
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_alert)
			.setTitle("Subscription")
			.setMessage("To Subscribe for any Sunrise Press magazines, call to this number: 5550100199.")
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			    // AlertDialog closes itself when the button is pressed, so nothing more is needed
			    // here.
			    public void onClick(DialogInterface dialog, int which) { 
			        }
				})
				.show();
	}
	
	
}
