/*
 * Collects delivery details (name, contact number, address, postal code and landmark) plus two
 * spinner choices and posts them as an order. onClick requires all five text fields to be
 * non-empty before it starts an OrderMag task; otherwise it shows an alert. OrderMag shows a
 * non-cancelable progress dialog and sends a POST through the shared JSONParser. It stores the
 * returned order_number in ono and shows an alert containing that number on success, or a failure
 * message otherwise. Both alerts open DashBoard1Activity on OK, and onPostExecute dismisses the
 * progress dialog.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity handles the register button's clicks itself through onClick.
 */
public class BIssueOrder1Activity extends Activity implements View.OnClickListener{
	
	// Progress Dialog
    private ProgressDialog pDialog;
	EditText tname,taddr,tpcode,tmob,tlmark;
	/**
	 * The selected items of these spinners are sent as they are, with no placeholder check.
	 */
	Spinner bi,by;
	Button registerButton;
	/**
	 * ono is written by the background task from the response and read when the success alert's
	 * runnable builds its message on the UI thread.
	 */
	String ono;
	
	// Creating JSON Parser object
    JSONParser jParser = new JSONParser();
 
	
	// url to place a new order
	
    private static String url_order = "https://www.academy.example/api/bi_order.php";
	 
    // JSON Node names
    private static final String TAG_SUCCESS = "success";
	
	/**
	 * Every id looked up here must exist in bi_order_form, otherwise the field is null and later
	 * reads throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bi_order_form);
		
		tname=(EditText)findViewById(R.id.txtname);
		// The mobile field is bound to the txtcontact view, and its value is sent under the "mob"
		// key.
		tmob=(EditText)findViewById(R.id.txtcontact);
		tlmark=(EditText)findViewById(R.id.txtlmark);
		taddr=(EditText)findViewById(R.id.txtaddr);
		tpcode=(EditText)findViewById(R.id.txtpcode);
		bi=(Spinner)findViewById(R.id.bi);
		by=(Spinner)findViewById(R.id.bi_year);
		registerButton=(Button)findViewById(R.id.btnreg);
		
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String 
		name=tname.getText().toString(),
		mob=tmob.getText().toString(),
		addr=taddr.getText().toString(),
		pcode=tpcode.getText().toString(),
		lmark=tlmark.getText().toString();
		
		// All five text fields must be non-empty; the spinners are not checked. For example, a
		// blank landmark shows the alert and no request is sent.
		if(!name.equals("") && !addr.equals("") && !pcode.equals("")
				 && !lmark.equals("")&& !mob.equals("")){
			
			// A fresh task is needed on each submission because an AsyncTask runs only once.
			new OrderMag().execute();
		}
		else{
			
			// The OK handler is empty, so dismissing the alert leaves the entered values in place.
			new AlertDialog.Builder(this)
	        .setIcon(R.drawable.ic_alert)
	        .setTitle("Example Academy")
	        .setMessage("Please Fill all the details and click on place order")
			

	        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	
	            	
	            }
	        
	        }).show();
		}
	}
	
	
	/**
	 * This inner class shares the enclosing activity's widgets, jParser, pDialog and ono. Its
	 * generic String parameters are unused.
	 */
	class OrderMag extends AsyncTask<String, String, String> {
		 
        /**
         * Before starting background thread
         * Show Progress Dialog
         * */
		
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored in the activity field so onPostExecute can close it. It cannot
            // be cancelled, so the form is blocked until the reply arrives.
            pDialog = new ProgressDialog(BIssueOrder1Activity.this);
            pDialog.setMessage("Submiting order...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        
        /**
         * Field values are read again here, at send time, rather than being passed in from
         * onClick.
         */
        protected String doInBackground(String... args) {
        	String 
			name=tname.getText().toString(),
			mob=tmob.getText().toString(),
			addr=taddr.getText().toString(),
			pcode=tpcode.getText().toString(),
			lmark=tlmark.getText().toString(),
			bi1=bi.getSelectedItem().toString(),
			by1=by.getSelectedItem().toString();
        	
        	// Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // Each key is the parameter name the server receives for that field.
            params.add(new BasicNameValuePair("name", name));
            params.add(new BasicNameValuePair("addr", addr));
            params.add(new BasicNameValuePair("pcode", pcode));
            params.add(new BasicNameValuePair("mob", mob));
            params.add(new BasicNameValuePair("lmark", lmark));
            params.add(new BasicNameValuePair("bi", bi1));
            params.add(new BasicNameValuePair("by", by1));
            
            // getting JSON Object
            // the order url is called with the POST method
            JSONObject json = jParser.makeHttpRequest(url_order,
                    "POST", params);
           
            try {
            	// A missing "success" key becomes 0, which routes to the failure alert instead of
            	// throwing.
            	int success = json.has(TAG_SUCCESS) ? json.getInt(TAG_SUCCESS) : 0;
            	// optString returns an empty string when the key is absent, so a success reply
            	// without a number shows "Your order number is  " with a blank number. ono is set
            	// before success is checked, so it is written on failures too.
            	ono = json.optString("order_number");
            	
                if (success == 1) {
                	// The alert must be built on the UI thread, so it is posted from this
                	// background method.
                	runOnUiThread(new Runnable() {
                        public void run() {
                            new AlertDialog.Builder(BIssueOrder1Activity.this)
                    
                    .setIcon(R.drawable.ic_alert)
                    .setTitle("SMS")
                    .setMessage("Thank you very much for placing order,\n Your order number is "+ono+" You will get call from us soon.\n For more information Contact:\n 9000000000")

                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	
                        	// The dashboard opens only when the user presses OK; this activity is
                        	// not finished.
                        	Intent i = new Intent(BIssueOrder1Activity.this,DashBoard1Activity.class);
                			startActivity(i);
                        	
                        }
                    
                    }).show();
                        }
                    });
                 
                }else {
                	 
                	// This failure alert covers every success value other than exactly 1,
                	// including the missing-key case.
                	runOnUiThread(new Runnable() {
                        public void run() {
                            new AlertDialog.Builder(BIssueOrder1Activity.this)
                    
                    .setIcon(R.drawable.ic_alert)
                    .setTitle("SMS")
                    .setMessage("Some Problem in submitting order.\n Check your internet is turned on or not\n Try Again Later")

                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	
                        	Intent i = new Intent(BIssueOrder1Activity.this,DashBoard1Activity.class);
                			startActivity(i);
                        	
                        }
                    
                    }).show();
                        }
                    });
                 
                }
            } catch (JSONException e) {
                // A non-integer "success" value makes getInt throw and lands here. No alert
                // appears; only the progress dialog is dismissed.
                e.printStackTrace();
            }
 
            // The returned null is passed to onPostExecute, which ignores it.
            return null;
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once done
            pDialog.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    
                }
            });
 
        }
     
	}
}
