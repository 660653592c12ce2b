/*
 * Collects an applicant's name, mobile number, email, state, district and course from a form and
 * posts them to a remote endpoint. onClick checks the required inputs and either starts a
 * SendApplication task or shows an alert asking for all details. The task shows a blocking
 * progress dialog, reads the same widgets again, and sends them as a POST through the shared
 * JSONParser. It then reports success or failure in an alert whose OK button opens
 * DashBoard1Activity, and onPostExecute dismisses the progress dialog through the pDialog field it
 * shares with onPreExecute.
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
 * The activity is its own click listener, so taps on the submit button arrive at onClick below.
 */
public class ApplyFormActivity extends Activity implements View.OnClickListener{
	
	// Progress Dialog
    private ProgressDialog pDialog;
	/**
	 * These text inputs are read twice: once for validation in onClick and again when the request
	 * is built.
	 */
	EditText tname,temail,tmob;
	Spinner ndist,tstate,course_in;
	Button submitButton;
	String ono;
	
	// Creating JSON Parser object
    JSONParser jParser = new JSONParser();
 
	
	// url to submit the application
	
    private static String url_apply = "https://www.academy.example/api/apply.php";
	 
    // JSON Node names
    private static final String TAG_SUCCESS = "success";
	
	/**
	 * Each findViewById id must exist in apply_form. A missing id yields null, and the first use
	 * of that field would then throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_form);
		
		tname=(EditText)findViewById(R.id.txtname);
		tstate=(Spinner)findViewById(R.id.nativestate);
		tmob=(EditText)findViewById(R.id.txtmob);
		course_in=(Spinner)findViewById(R.id.course_in);
		ndist=(Spinner)findViewById(R.id.nativesitrict);
		temail=(EditText)findViewById(R.id.txtemail);
		
		submitButton=(Button)findViewById(R.id.btn_special_features);
		
		// Registering the activity itself sends this button through the validation in onClick.
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String 
		name=tname.getText().toString(),
		mob=tmob.getText().toString(),
		nstate=tstate.getSelectedItem().toString(),
		district=ndist.getSelectedItem().toString();
		
		// Only name, mobile and the two spinners are checked; email and course are not. The checks
		// compare against literal placeholder texts, which must match the spinner entries exactly.
		// For example, a state spinner still showing "Select State" fails the check, and the alert
		// is shown. District is rejected if it equals either of two placeholder strings.
		if(!name.equals("") && !mob.equals("")&& !nstate.equals("Select State")
				 && !district.equals("Select your age range")&& !district.equals("Select Native District")){
			
			// A new task is created on every valid tap because an AsyncTask instance can be
			// executed only once.
			new SendApplication().execute();
		}
		else{
			
			// The OK handler is empty, so the alert simply closes and the form stays filled in for
			// another try.
			new AlertDialog.Builder(this)
	        .setIcon(R.drawable.ic_alert)
	        .setTitle("Example Academy")
	        .setMessage("Please Fill all the details and click on register")
			

	        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	
	            	
	            }
	        
	        }).show();
		}
	}
	
	
	/**
	 * This is an inner class so it can reach the enclosing activity's widgets, jParser and
	 * pDialog. execute is called with no arguments, and the result is always null.
	 */
	class SendApplication extends AsyncTask<String, String, String> {
		 
        /**
         * Before starting background thread
         * Show Progress Dialog
         * */
		
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the activity field so onPostExecute can dismiss it. Making it
            // non-cancelable keeps the form blocked until the request returns.
            pDialog = new ProgressDialog(ApplyFormActivity.this);
            pDialog.setMessage("Applying...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        
        protected String doInBackground(String... args) {
        	String 
			name=tname.getText().toString(),
			mob=tmob.getText().toString(),
			email=temail.getText().toString(),
			ndist1=ndist.getSelectedItem().toString(),
			cin=course_in.getSelectedItem().toString(),
			nstate1=tstate.getSelectedItem().toString();
        	
        	// Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // These keys are the parameter names the server receives, so renaming one changes the
            // request.
            params.add(new BasicNameValuePair("name", name));
            params.add(new BasicNameValuePair("email", email));
            params.add(new BasicNameValuePair("mob", mob));
            params.add(new BasicNameValuePair("ndist", ndist1));
            params.add(new BasicNameValuePair("cin", cin));
            params.add(new BasicNameValuePair("state", nstate1));
            
            // getting JSON Object
            // the apply url is called with the POST method
            JSONObject object = jParser.makeHttpRequest(url_apply,
                    "POST", params);
           
            try {
            	// A missing "success" key is treated as 0, so the failure alert is shown instead
            	// of an exception being thrown. For example, a response of {"error":"x"} gives
            	// success 0 and takes the else branch.
            	int success = object.has(TAG_SUCCESS) ? object.getInt(TAG_SUCCESS) : 0;
            	
                // Only exactly 1 counts as success; a value such as 2 shows the failure message.
                if (success == 1) {
                	// Dialogs must be built on the UI thread, which is why the alert is posted
                	// with runOnUiThread.
                	runOnUiThread(new Runnable() {
                        public void run() {
                            new AlertDialog.Builder(ApplyFormActivity.this)
                    
                    .setIcon(R.drawable.ic_alert)
                    .setTitle("SMS")
                    .setMessage("Thank you very much for applying to our courses.\n You will get call from us soon.\n For more information Contact:\n 9000000000")

                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	
                        	// Both outcomes open DashBoard1Activity on OK. finish is not called,
                        	// so this form stays on the back stack.
                        	Intent i = new Intent(ApplyFormActivity.this,DashBoard1Activity.class);
                			startActivity(i);
                        	
                        }
                    
                    }).show();
                        }
                    });
                 
                }else {
                	 
                	runOnUiThread(new Runnable() {
                        public void run() {
                            new AlertDialog.Builder(ApplyFormActivity.this)
                    
                    .setIcon(R.drawable.ic_alert)
                    .setTitle("SMS")
                    .setMessage("Some Problem in submitting order.\n Check your internet is turned on or not\n Try Again Later")

                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	
                        	Intent i = new Intent(ApplyFormActivity.this,DashBoard1Activity.class);
                			startActivity(i);
                        	
                        }
                    
                    }).show();
                        }
                    });
                 
                }
            } catch (JSONException e) {
                // A "success" value that is not an integer, such as "yes", makes getInt throw. The
                // exception lands here, no alert is shown, and only the progress dialog is
                // dismissed.
                e.printStackTrace();
            }
 
            // onPostExecute receives this null and does not use it.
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
