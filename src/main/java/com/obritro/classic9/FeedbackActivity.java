/*
 * Collects a name, mobile number and message, then posts them as form fields to a feedback
 * endpoint from a background task. The click handler checks that all three fields are filled
 * before starting SendFeedback. SendFeedback shows a blocking progress dialog and sends the
 * request. It then reports the server's success flag in a dialog whose OK button opens the
 * dashboard. Any other reply shows an error dialog that leads to the same place.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends Activity implements 
View.OnClickListener {

	Button b1;
	TextView t1;
	EditText tname,tmob,tmsg;
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so it exists only while a send is
	 * running.
	 */
	private ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	// url to send the feedback to
	private static String url_fback = "http://www.coaching-app.example/app_connect/feedback.php";

	// JSON Node names
	
	private static final String TAG_SUCCESS = "success";
	String ono;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feeback);
        t1 = (TextView)findViewById(R.id.textView1);
        t1.setText("Feedback");
        
        tname = (EditText)findViewById(R.id.txtname);
        tmob = (EditText)findViewById(R.id.txtmob);
        tmsg = (EditText)findViewById(R.id.txtmsg);
        
        
        b1 = (Button)findViewById(R.id.btntestaddr);
        b1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		String name = tname.getText().toString();
		String mob = tmob.getText().toString();
		String msg = tmsg.getText().toString();
		
		// All three fields must be non-empty; the text is not trimmed, so a field holding only
		// spaces still passes.
		if(!name.equals("")&&!mob.equals("")&&!msg.equals("")){
			// Each valid click builds a new task instance, because an AsyncTask can be executed
			// only once.
			new SendFeedback().execute();
			
		}
		else{
			// The OK handler is empty, so closing this dialog just returns the user to the form to
			// fill in the missing fields.
			new AlertDialog.Builder(this)  
			.setIcon(R.drawable.ic_alert)  
			.setTitle("Study Centre")  
			.setMessage("Please Fill all the details and click on place order")  
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
			    @Override  
			    public void onClick(DialogInterface dialog, int which) {  
			    }  
			}).show();
		}
		
		
	
	}
	class SendFeedback extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(FeedbackActivity.this);
			pDialog.setMessage("Sending Feedback...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the user cannot back out while the request is in flight.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Sends the feedback to the server and shows the result
		 * */
		@Override
		protected String doInBackground(String... args) {
			
			// Building Parameters
			String name = tname.getText().toString();
			String mob = tmob.getText().toString();
			String msg = tmsg.getText().toString();
			
			// The keys name, mob and msg are the POST field names the endpoint receives.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("mob", mob));
			params.add(new BasicNameValuePair("msg", msg));

			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_fback, "POST", params);

			try {
				// Checking for SUCCESS TAG
				int success = json.has(TAG_SUCCESS) ? json.getInt(TAG_SUCCESS) : 0;

				if (success == 1) {
					
					// doInBackground runs off the main thread, so each dialog is posted to the UI
					// thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							new AlertDialog.Builder(FeedbackActivity.this)  
							.setIcon(R.drawable.ic_alert)  
							.setTitle("SMS")  
							.setMessage("Thank you very much for your valuable feedback")  
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
							    @Override  
							    public void onClick(DialogInterface dialog, int which) {  
							    	// Both the success and error dialogs send the user to the
							    	// dashboard when OK is pressed.
							    	Intent i =new Intent(FeedbackActivity.this,DashBoard1Activity.class);
							    	startActivity(i);
							    }  
							}).show();
							
							
						}
					});
					
				} else {
					
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							new AlertDialog.Builder(FeedbackActivity.this)  
							.setIcon(R.drawable.ic_alert)  
							.setTitle("SMS")  
							.setMessage("Some Problem in submitting order.\n Check your internet is turned on or not\n Try Again Later")  
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
							    @Override  
							    public void onClick(DialogInterface dialog, int which) {  
							    	Intent i =new Intent(FeedbackActivity.this,DashBoard1Activity.class);
							    	startActivity(i);
							    }  
							}).show();
						}
					});

				}
			} catch (JSONException e) {
				// A success value that is not an integer lands here; no result dialog is shown,
				// but the progress dialog is still dismissed afterwards.
				e.printStackTrace();
			}

			// The return value is not used; onPostExecute only dismisses the progress dialog.
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog **
		 * *
		 */
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after sending the feedback
			pDialog.dismiss();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});

		}

	}

}
