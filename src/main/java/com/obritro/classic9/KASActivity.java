/*
 * Turns the "notes" string extra from the launching Intent into a numeric notes id and loads that
 * id's details page into a WebView as the nid query parameter. It also wires an order button to an
 * information dialog. Both view lookups must come after setContentView, because they search the
 * inflated layout.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class KASActivity extends Activity implements View.OnClickListener{

	String notes,notes1;
	/**
	 * Keeps the int default 0 when the extra matches none of the known keys, so the page is then
	 * requested with nid=0.
	 */
	int notesid;
	Button border;
	WebView wv1;
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.kas);
	    
	    // getStringExtra returns null when the extra is absent, and the equals calls below would
	    // then throw a NullPointerException.
	    notes1 = getIntent().getStringExtra("notes");
	    
	    // "kas" is tested on its own and the else-if chain starts at "kash", but the keys are
	    // distinct, so each one still gets exactly one id. For example, "ias" fails this test and
	    // "kash", then sets 3.
	    if (notes1.equals("kas")){
	    	notesid = 1;	    	
	    }
	    if (notes1.equals("kash")){
	    	notesid = 2;	    	
	    }
	    else if (notes1.equals("ias")){
	    	notesid = 3;
	    }
	    else if (notes1.equals("psi")){
	    	notesid =4;	    	
	    }
	    else if (notes1.equals("ibps")){
	    	notesid = 5;
	    }
	    else if (notes1.equals("rrb")){
	    	notesid = 6;
	    }
	    else if (notes1.equals("cvyb")){
	    	notesid = 7;
	    }
	    else if (notes1.equals("gmaths")){
	    	notesid = 8;
	    }
	    else if (notes1.equals("ic")){
	    	notesid = 9;	    	
	    }
	    else if (notes1.equals("bedtets")){
	    	notesid = 10;
	    }
	    else if (notes1.equals("bedteta")){
	    	notesid = 11;
	    }
	    else if (notes1.equals("bedtetcs")){
	    	notesid = 12;
	    }
	    else if (notes1.equals("dedtet")){
	    	notesid = 13;
	    }
	    else if (notes1.equals("pssns")){
	    	notesid = 14;
	    }
	    else if (notes1.equals("pssnp")){
	    	notesid =15;	    	
	    }
	    else if (notes1.equals("fg")){
	    	notesid = 16;
	    }
	    else if (notes1.equals("pr")){
	    	notesid = 17;
	    }
	    else if (notes1.equals("yb")){
	    	notesid = 18;
	    }
	    else if (notes1.equals("hw")){
	    	notesid = 19;
	    }
	    else if (notes1.equals("snt")){
	    	notesid = 20;
	    }
	    else if (notes1.equals("fda")){
	    	notesid = 21;
	    }
	    else if (notes1.equals("ihistory")){
	    	notesid = 23;
	    }
	    else if (notes1.equals("khistory")){
	    	notesid = 24;
	    }
	    else if (notes1.equals("khistoryen")){
	    	notesid =30;	    	
	    }
	    else if (notes1.equals("ihistoryen")){
	    	notesid = 29;
	    }
	    else if (notes1.equals("rrben")){
	    	notesid = 31;
	    }
	    else if (notes1.equals("pcnotes")){
	    	notesid = 27;
	    }
	    else if (notes1.equals("groupc")){
	    	notesid = 32;
	    }
	    else if (notes1.equals("pcqp")){
	    	notesid = 28;
	    }
	    wv1=(WebView)findViewById(R.id.webView1);
        wv1.setWebViewClient(new MyBrowser());
        // The id is appended in decimal, so "rrben" requests nid=31.
        wv1.loadUrl("http://notes-publisher.example/n_details.php?nid="+notesid);
        
	    
        border=(Button)findViewById(R.id.btn_place_order);
	    
	    border.setOnClickListener(this);
	  }
	/**
	 * Same as in the gallery screen: loading the URL here and returning true keeps navigation
	 * inside this WebView.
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
		// The dialog only displays the ordering message, and its OK handler is empty, so closing
		// the dialog is the only effect.
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_alert).setTitle("Place Order")
				.setMessage("To place order for any Bright Path notes, call to this number: 5550100200.")
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int which) {
			  }
			}).show();
	}
	
}
