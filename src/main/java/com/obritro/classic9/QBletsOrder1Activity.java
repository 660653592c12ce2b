/*
 * Collects a name, phone, address, postcode and landmark, plus a spinner choice, and posts them as
 * an order. onClick requires all five text fields to be non-empty; otherwise it shows an alert.
 * When they are filled, it starts OrderMag, which shows a progress dialog that cannot be
 * cancelled, reads the fields and spinner, and POSTs them through JSONParser. It then posts a
 * success or failure alert to the UI thread. Both alerts' OK buttons open DashBoard1Activity. The
 * order number from the response is kept in ono for the success message.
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

public class QBletsOrder1Activity extends Activity implements View.OnClickListener {
	/**
	 * Each of the five fields is required by onClick.
	 */
	EditText tname, tpcode, taddr, tlmark, tmob;

	 //url to place an order
	private static String url_order = "https://www.app-server.example/classic_connect/qb_order.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";

	private ProgressDialog pDialog;

	Button registerButton;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	Spinner qb;
	/**
	 * Written from the response's "order_number" in doInBackground and read by the success alert.
	 * optString gives "" when the key is absent, so the message then shows no number.
	 */
	String ono;
	
	/****
	 * Start or Creating new Activity
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qb_order_form);

		tname = (EditText) findViewById(R.id.txtname);

		tmob = (EditText) findViewById(R.id.txtcontact);

		tlmark = (EditText) findViewById(R.id.txtlmark);
		taddr = (EditText) findViewById(R.id.txtaddr);

		tpcode = (EditText) findViewById(R.id.txtpcode);

		qb = (Spinner) findViewById(R.id.qb);

		registerButton = (Button) findViewById(R.id.btnreg);
		// Listening to the place order button
		registerButton.setOnClickListener(this);

	}

	/**
	 * Places the order if all details are filled in, else shows an alert
	 * */
	@Override
	public void onClick(View view) {
		String name, addr, pcode, lmark, mob;
		name = tname.getText().toString();

		mob = tmob.getText().toString();

		addr = taddr.getText().toString();
	
		pcode = tpcode.getText().toString();
		
		lmark = tlmark.getText().toString();

		// Only truly empty text fails: a field holding a single space passes.
		if (name.equals("") || addr.equals("") || pcode.equals("")
				|| lmark.equals("") || mob.equals("")) {
			new AlertDialog.Builder(QBletsOrder1Activity.this)
					.setIcon(R.drawable.ic_alert)
					.setTitle("Classic 9")
					.setMessage(
							"Please Fill all the details and click on place order")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						// OK only closes the alert, leaving the form as filled so the user can
						// complete it.
						public void onClick(DialogInterface dialog, int which) {
						
						}
					})
					.show();

		} else {
			// A fresh task is created per click because an AsyncTask instance can run only once.
			new OrderMag().execute();
		}

	}

	class OrderMag extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(QBletsOrder1Activity.this);
			pDialog.setMessage("Ordering...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * sending the order to the url
		 * */
		protected String doInBackground(String... args) {
			
			String name, addr, pcode, lmark, mob,qb1;

			name = tname.getText().toString();

			mob = tmob.getText().toString();

			addr = taddr.getText().toString();
		
			pcode = tpcode.getText().toString();			
			lmark = tlmark.getText().toString();			
			// The text form of the selected spinner item is what gets sent.
			qb1 = qb.getSelectedItem().toString();
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The keys under which each value is posted with the order.
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("addr", addr));
			params.add(new BasicNameValuePair("pcode", pcode));
			params.add(new BasicNameValuePair("mob", mob));
			params.add(new BasicNameValuePair("lmark", lmark));
			params.add(new BasicNameValuePair("qb", qb1));
			
			//getting JSON Object
			//Note that the order url accepts POST method
			JSONObject json = jParser.makeHttpRequest(url_order,
					"POST", params);

				try {
					// Checking for SUCCESS TAG
					int success = json.has(TAG_SUCCESS) ? json.getInt(TAG_SUCCESS) : 0;
					ono = json.optString("order_number");
					// Only exactly 1 counts as a placed order.
					if (success == 1) {
						// order placed
						QBletsOrder1Activity.this.runOnUiThread(new Runnable() {
							public void run() {
								new AlertDialog.Builder(
										QBletsOrder1Activity.this)
										.setIcon(R.drawable.ic_alert)
										.setTitle("SMS")
										.setMessage(
												"Thank you very much for placing order,\n Your order number is "+ono+" You will get call from us soon.\n For more information Contact:\n 5550100101")
										.setPositiveButton(
												"OK",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														// The dashboard is started without finishing this
														// activity, so the form remains on the back stack.
														Intent i = new Intent(
																QBletsOrder1Activity.this,
																DashBoard1Activity.class);
														QBletsOrder1Activity.this
																.startActivity(i);
													}
												})
										.show();
							}
						});

					} else {
						// failed to place order
						QBletsOrder1Activity.this.runOnUiThread(new Runnable() {
							public void run() {
								new AlertDialog.Builder(
										QBletsOrder1Activity.this)
										.setIcon(R.drawable.ic_alert)
										.setTitle("SMS")
										.setMessage(
												"Some Problem in submitting order.\n Check your internet is turned on or not\n Try Again Later")
										.setPositiveButton(
												"OK",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														Intent i = new Intent(
																QBletsOrder1Activity.this,
																DashBoard1Activity.class);
														QBletsOrder1Activity.this
																.startActivity(i);
													}
												})
										.show();
							}
						});
					}
				} catch (JSONException e) {
					// Reached only if "success" is present but not an integer; then no alert is
					// shown and only the progress dialog closes.
					e.printStackTrace();
				}
			
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog once done
			pDialog.dismiss();

			// The posted runnable does nothing.
			QBletsOrder1Activity.this.runOnUiThread(new Runnable() {
				public void run() {
				}
			});

		}

	}

}
