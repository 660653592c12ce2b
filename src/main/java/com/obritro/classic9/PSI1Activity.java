/*
 * Shows a notes page inside an embedded WebView, with two buttons under it. The order button shows
 * a dialog with ordering instructions, and the next button opens KASActivity with the fixed notes
 * key psi2. Links followed inside the page stay in this WebView through MyBrowser.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class PSI1Activity extends Activity implements View.OnClickListener {
	WebView wv1;
	Button border;
	Button bnext;
	String notes;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.psi1);
		
		border = (Button)findViewById(R.id.btn_place_order);
		bnext = (Button)findViewById(R.id.btn_next);
		border.setOnClickListener(this);
		bnext.setOnClickListener(this);
		
		wv1 = (WebView)findViewById(R.id.webView1);
		
		wv1.setWebViewClient(new MyBrowser());
		wv1.loadUrl("http://notes-publisher.example/n_details.php?nid=");
		
		
	}

	 /**
	  * Loading the url here and returning true keeps link navigation inside this WebView instead
	  * of passing links to an external browser.
	  */
	 private class MyBrowser extends WebViewClient {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return true;
	        }
	    }

	@Override
	public void onClick(View v) {
		// View.equals is identity, so the branch depends on which of the two field buttons was
		// tapped; any other view gets no action.
		if(v.equals(border))
		{
			new AlertDialog.Builder(PSI1Activity.this)
					.setIcon(R.drawable.ic_alert).setTitle("Place Order")
					.setMessage("To place order for any Example Publisher notes, call to this number: 5550100100.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
						}
					})
					.show();
		}
		else if(v.equals(bnext))
		{
			Intent i = new Intent(this,KASActivity.class);
			// Uses the same "notes" extra key that NotesActivity sets from a button tag, so
			// KASActivity reads both the same way.
			i.putExtra("notes", "psi2");
			startActivity(i);
		}
	}
}
