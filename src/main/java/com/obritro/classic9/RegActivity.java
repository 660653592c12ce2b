/*
 * Registration screen that either registers a new user or signs in an existing one by mobile
 * number. The register button checks the form and starts RegUser, which posts the form fields to
 * the server. The sign-in button asks for a mobile in a dialog and starts CheckUser, which asks
 * the server whether that number is known. In both tasks a reply with success 1 saves the mobile
 * in the REG preferences and opens DashBoard1Activity with name and email extras. Any other reply
 * shows a message and finishes. The fields gname, gemail and mob1 carry values from the background
 * work to the UI-thread dialogs that read them.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class RegActivity extends Activity implements View.OnClickListener {
	/**
	 * Preferences file named by REG; edi is its editor, used to store the key "mobile" after a
	 * successful registration or sign-in.
	 */
	SharedPreferences sp;
	SharedPreferences.Editor edi;
	public final static String REG = "ClassicRegFile";

	EditText tname, temail, tmob;
	/**
	 * Input box built fresh each time the sign-in dialog opens; CheckUser reads its text, so it
	 * must be set before that task runs.
	 */
	EditText mobile;
	Spinner tagroup, tquali, tdistrict, tstate;
	Button b1, b2;
	Boolean isInternetPresent = false;

	// Connection detector class
	ConnectionDetector cd;
	/**
	 * Shared by both tasks: each onPreExecute replaces it and the matching onPostExecute dismisses
	 * whichever one is current.
	 */
	private ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	private static String url_reg = "https://www.app-server.example/connect/reg.php";

	private static String url_check_user = "https://www.app-server.example/connect/check_user.php";

	/**
	 * Key in the server's JSON reply; only the value 1 counts as success, any other value takes
	 * the failure branch.
	 */
	private static final String TAG_SUCCESS = "success";

	/**
	 * Written in doInBackground and read later by runnables and dialog click handlers on the UI
	 * thread, so they hold the latest task's values.
	 */
	String gname;
	String gemail;
	String mob1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.reg_form);

		// Used on each button click, so connectivity is checked at the time of the action rather
		// than once at startup.
		cd = new ConnectionDetector(getApplicationContext());

		sp = getSharedPreferences(REG, MODE_PRIVATE);
		edi = sp.edit();
		tname = (EditText) findViewById(R.id.txtname);
		tquali = (Spinner) findViewById(R.id.quali);
		tagroup = (Spinner) findViewById(R.id.agegoroup);
		tstate = (Spinner) findViewById(R.id.nativestate);
		tmob = (EditText) findViewById(R.id.txtmob);
		temail = (EditText) findViewById(R.id.txtemail);
		tdistrict = (Spinner) findViewById(R.id.nativesitrict);
		b1 = (Button) findViewById(R.id.btn_register);
		b1.setOnClickListener(this);
		b2 = (Button) findViewById(R.id.btn_sin);
		b2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder build;
		if (v.equals(b1)) {
			String quali = tquali.getSelectedItem().toString();
			String agroup = tagroup.getSelectedItem().toString();
			String district = tdistrict.getSelectedItem().toString();
			String nstate = tstate.getSelectedItem().toString();
			String mob = tmob.getText().toString();
			// Name, qualification, age group and mobile must be non-empty, and each spinner must
			// be off its prompt entry; email is not checked. Example: state left on "Select State"
			// gives the "fill all the details" dialog and no request.
			if (!tname.getText().toString().equals("")
					&& !quali.equals("")
					&& !agroup.equals("")
					&& !mob.equals("")
					&& !nstate.equals("Select State")
					&& !agroup.equals("Select your age range")
					&& !district.equals("Select Native District")
					&& !quali.equals("Select Qualification")) {
				// check for Internet status
				if (cd.isConnectingToInternet()) {
					// The task reads the form again in the background rather than reusing the
					// values checked here.
					new RegUser().execute();
				} else {
					// Internet connection is not present
					new AlertDialog.Builder(this)
							.setIcon(R.drawable.ic_alert)
							.setTitle("No Internet Connection")
							.setMessage(
									"Please connect to Internet and then try registering")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										// Empty handler: OK only closes the dialog and the user
										// stays on the form.
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}
			} else {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.ic_alert)
						.setTitle("Classic 9")
						.setMessage(
								"Please Fill all the details and click on register")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
			}
		} else if (v.equals(b2)) {
			// check for Internet status
			if (cd.isConnectingToInternet()) {
				// Sign-in path: a dialog with an input box for the mobile number.
				build = new AlertDialog.Builder(this);
				build.setTitle("Classic 9");

				// alert dialog box of sign in
				build.setIcon(R.drawable.ic_alert);
				build.setMessage("Enter your mobile used while registering to Classic 9)");
				mobile = new EditText(this);
				build.setView(mobile);
				build.setPositiveButton("Submit",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The task reads the mobile box when it runs, so the typed number
								// is the one sent.
								new CheckUser().execute();
								dialog.dismiss();
							}
						});
				build.create();
				build.show();

			} else {
				// Internet connection is not present
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.ic_alert)
						.setTitle("No Internet Connection")
						.setMessage("Please connect to Internet"
								+ "and then try")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
			}

		}
	}

	/**
	 * Background Async Task to register a new user
	 * */

	class RegUser extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(RegActivity.this);
			pDialog.setMessage("Registering...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Sending the registration details
		 * */
		@Override
		protected String doInBackground(String... args) {
			String name = tname.getText().toString();
			gname = name;
			String quali = tquali.getSelectedItem().toString();
			String agroup = tagroup.getSelectedItem().toString();
			String district = tdistrict.getSelectedItem().toString();
			String mob = tmob.getText().toString();

			String email = temail.getText().toString();
			gemail = email;
			String nstate1 = tstate.getSelectedItem().toString();
			mob1 = mob;
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("quali", quali));
			params.add(new BasicNameValuePair("agroup", agroup));
			params.add(new BasicNameValuePair("mob", mob));
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("district", district));
			params.add(new BasicNameValuePair("state", nstate1));
			JSONObject object = jParser.makeHttpRequest(url_reg, "POST", params);

			// check json success tag
			try {
				// A reply without the success key counts as 0 and takes the failure branch instead
				// of throwing.
				int success = object.has(TAG_SUCCESS) ? object.getInt(TAG_SUCCESS) : 0;
				if (success == 1) {
					// Dialogs must be built on the UI thread, but doInBackground runs on a worker
					// thread, hence the post.
					runOnUiThread(new Runnable() { // runs a runnable object on
													// the UI thread

								public void run() {

						// commit writes the stored mobile before the dialog appears, so it is
						// saved even if the user never taps OK.
						edi.putString("mobile", mob1);
						edi.commit();
						new AlertDialog.Builder(RegActivity.this)
								.setIcon(R.drawable.ic_alert)
								.setTitle("SMS")
								.setMessage("Thank u for registering to Classic 9.")
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												Intent i = new Intent(
														RegActivity.this,
														DashBoard1Activity.class);
												// gname and gemail were set in doInBackground before
												// this handler can run.
												i.putExtra("name", gname);
												i.putExtra("email", gemail);

												startActivity(i);
												// Finishing removes this screen, so Back from the
												// dashboard does not return to the form.
												finish();
											}
										}).show();
					}
				});
				} else {

					runOnUiThread(new Runnable() { // runs a runnable object on
													// the UI thread

						public void run() {
						new AlertDialog.Builder(RegActivity.this)
								.setIcon(R.drawable.ic_alert)
								.setTitle("SMS")
								.setMessage(
										"Some Problem in registering.\n Check your internet is turned on or not")

								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// On failure the whole screen closes rather than
												// returning to the form.
												finish();
											}
										}).show();
					}
					});

				}
			} catch (JSONException e) {
				// A malformed reply only logs; no dialog is shown, but onPostExecute still
				// dismisses the progress dialog.
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// The result dialog posted from doInBackground stays open; only the progress dialog is
			// closed here.
			pDialog.dismiss();
			runOnUiThread(new Runnable() {
						public void run() {
						}
					});

		}
	}

	class CheckUser extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(RegActivity.this);
			pDialog.setMessage("Verifying...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Checking whether the mobile number is registered
		 * */
		@Override
		protected String doInBackground(String... args) {
			// Number typed into the sign-in dialog; it is also kept in mob1 so the success
			// runnable can store it.
			String mob = mobile.getText().toString();
			mob1 = mob;
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("mob", mob));

			JSONObject json = jParser.makeHttpRequest(url_check_user, "POST",
					params);

			// check json success tag
			try {
				// Unlike RegUser there is no has() check here: a reply without success throws
				// JSONException, which is caught below and shows no message.
				int success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					// Name and email come from the server reply and feed the dashboard intent
					// extras.
					gname = json.getString("name");
					gemail = json.getString("email");

					runOnUiThread(new Runnable() {
						public void run() {
							edi.putString("mobile", mob1);
							edi.commit();
							new AlertDialog.Builder(RegActivity.this)
									.setIcon(R.drawable.ic_alert)
									.setTitle("SMS")
									.setMessage(
											"Thank you for updating to Classic 9.")

									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													Intent i = new Intent(
															RegActivity.this,
															DashBoard1Activity.class);
													i.putExtra("name", gname);
													i.putExtra("email", gemail);

													startActivity(i);
													finish();
												}
											}).show();
						}
					});
				}
				// if the mobile number is not registered
				else {
					// Unknown number: the message's OK button finishes the screen.
					runOnUiThread(new Runnable() {
						public void run() {

							new AlertDialog.Builder(RegActivity.this)
									.setIcon(R.drawable.ic_alert)
									.setTitle("SMS")
									.setMessage(
											"You are not yet registered. Please Register to use the app")

									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {

													finish();
												}
											}).show();
						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			pDialog.dismiss();

			runOnUiThread(new Runnable() {
				public void run() {

				}
			});

		}
	}

}
