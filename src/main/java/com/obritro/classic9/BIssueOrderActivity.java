/*
 * Shows a rate chart page inside an embedded WebView and, when the place-order button is tapped,
 * opens BIssueOrder1Activity; the activity is its own click listener.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class BIssueOrderActivity extends Activity implements View.OnClickListener{

	WebView wv;
	Button placeOrderButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bi_rate);
		
		wv=(WebView)findViewById(R.id.webView1);
		wv.loadUrl("http://www.rates.example/rate_chart/bi_rate.php");
		placeOrderButton=(Button)findViewById(R.id.btn_place_order);
		placeOrderButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// No extras are attached, so the next screen receives nothing from this page.
		Intent i = new Intent(BIssueOrderActivity.this,BIssueOrder1Activity.class);
		startActivity(i);
	}

}
