/*
 * Acts as the app's main menu screen. onCreate reads name and email from the launching Intent.
 * Unless name is null or "skip", and only when aController reports a connection, it runs the GCM
 * registration path. It then binds sixteen buttons to this activity's onClick. onClick matches the
 * clicked view against those buttons and starts the matching activity, but for nine of them it
 * shows an alert instead when cd reports no connection. The broadcast receiver and background
 * registration task that onCreate may create are torn down in onDestroy.
 */
package com.obritro.classic9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

public class DashBoard1Activity extends Activity implements 
View.OnClickListener{

	/**
	 * Used only by onClick to gate the nine online-only screens; onCreate checks connectivity
	 * through aController instead.
	 */
	ConnectionDetector cd;
	/**
	 * Application object cast from getApplicationContext, so the manifest must name Controller as
	 * the application class or the cast in onCreate throws ClassCastException.
	 */
	Controller aController;
	Button bmagazine,bclist,bcaffairs,bcontactus,bfacility,bschool,bnotes;
	Button bgallery,bqtns,bqbooklets,bpmag,bworkshop,bnupdates,bdmsg,bmtest;
	Button bfeedback,bkeyanswers;
	TextView t1,t2;
	
	
	//register GCM
	AsyncTask<Void, Void, Void> mRegisterTask;
	/**
	 * Static, so shared by every instance of this activity; the background task reads name and
	 * email when it runs rather than capturing copies, so a later onCreate can change what it
	 * sends.
	 */
	public static String name;
	public static String email;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard_layout);
		
		cd = new ConnectionDetector(getApplicationContext());
		aController = (Controller) getApplicationContext();
		
		// Get GCM registration id
				Intent i = getIntent();
				// Either extra may be absent, leaving null; a null or "skip" name bypasses all GCM
				// work below, so no receiver is registered and no task is started.
				name = i.getStringExtra("name");
				email = i.getStringExtra("email");
				if(name != null && !name.equals("skip")){
				if(aController.isConnectingToInternet()){
				// Make sure the device and manifest support GCM
				GCMRegistrar.checkDevice(DashBoard1Activity.this);
				GCMRegistrar.checkManifest(DashBoard1Activity.this);

				// Registered only inside this branch, which is why onDestroy wraps
				// unregisterReceiver in a try block.
				registerReceiver(mHandleMessageReceiver, new IntentFilter("com.androidexample.gcm.DISPLAY_MESSAGE"));

				// An empty string means the device has no registration id yet; otherwise the id
				// exists and the code checks whether the app's own server already knows it.
				final String regId = GCMRegistrar.getRegistrationId(DashBoard1Activity.this);

				// Check if regid already presents
				if (regId.equals("")) {
					// Register with GCM
					GCMRegistrar.register(DashBoard1Activity.this, "YOUR_GCM_SENDER_ID");

				} else {
					// Device is already registered on GCM Server
					if (GCMRegistrar.isRegisteredOnServer(DashBoard1Activity.this)) {
						// Skips registration.
						Toast.makeText(getApplicationContext(), "Already registered with GCM Server", Toast.LENGTH_LONG).show();
					} else {
						// Try to register again, but not in the UI thread.
						// It's also necessary to cancel the task in onDestroy().
						final Context context = this;
						// Runs aController.register on a background thread; regId is final so the
						// anonymous class can capture it, and context is this activity. The field
						// stays non-null until onPostExecute, letting onDestroy cancel a task
						// still in flight.
						mRegisterTask = new AsyncTask<Void, Void, Void>() {

							@Override
							protected Void doInBackground(Void... params) {
								// Register on our server
								aController.register(context, name, email, regId);
								
								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								// Clearing the field marks the task finished so onDestroy does not
								// cancel a completed task.
								mRegisterTask = null;
							}

						};

						// execute AsyncTask
						mRegisterTask.execute(null, null, null);
					}
				}
			}
		}
		
		
		
		
		
		
		
		// findViewById returns null for an id missing from dashboard_layout, and the
		// setOnClickListener calls below would then throw NullPointerException.
		bmagazine = (Button)findViewById(R.id.btn_magazines);
		bclist = (Button)findViewById(R.id.btn_courselist);
		bcaffairs = (Button)findViewById(R.id.btn_current_affairs);
		bfacility = (Button)findViewById(R.id.btn_facility);
		bschool = (Button)findViewById(R.id.btn_cips);
		bnotes = (Button)findViewById(R.id.btn_notes);
		bcontactus=(Button)findViewById(R.id.btn_contact_us);
		bdmsg = (Button)findViewById(R.id.btn_director_msg);
		bmtest = (Button)findViewById(R.id.btn_model_test);
		bfeedback = (Button)findViewById(R.id.btn_feedback);
		bnupdates = (Button)findViewById(R.id.btn_classic_updates);
		bqtns = (Button)findViewById(R.id.btn_questions);
		bqbooklets = (Button)findViewById(R.id.btn_question_booklets);
		bpmag = (Button)findViewById(R.id.btn_previous_books);
		bworkshop = (Button)findViewById(R.id.btn_workshop);
		bgallery = (Button)findViewById(R.id.btn_gallery);
		
		
		// All sixteen buttons share this activity as listener; onClick tells them apart by
		// comparing the clicked view.
		bfeedback.setOnClickListener(this);
		bnupdates.setOnClickListener(this);
		bqtns.setOnClickListener(this);
		bqbooklets.setOnClickListener(this);
		bpmag.setOnClickListener(this);
		bworkshop.setOnClickListener(this);
		bmagazine.setOnClickListener(this);
		bclist.setOnClickListener(this);
		bcontactus.setOnClickListener(this);
		bdmsg.setOnClickListener(this);
		bfacility.setOnClickListener(this);
		bschool.setOnClickListener(this);
		bnotes.setOnClickListener(this);
		bgallery.setOnClickListener(this);
		bcaffairs.setOnClickListener(this);
		bmtest.setOnClickListener(this);
		
	}
	
	@Override
	protected void onDestroy() {
		// Cancel AsyncTask
		if (mRegisterTask != null) {
			// cancel(true) may interrupt doInBackground mid-request; a cancelled AsyncTask calls
			// onCancelled instead of onPostExecute, so the field is not cleared in that case.
			mRegisterTask.cancel(true);
		}
		try {
			// unregisterReceiver throws IllegalArgumentException when onCreate skipped
			// registration; the catch absorbs it, and GCMRegistrar.onDestroy is then skipped too
			// because it follows in the same block.
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
		}
		
		super.onDestroy();
	}
	
	
	/**
	 * Receiving push messages
	 * */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		// Called on the main thread for each broadcast with the DISPLAY_MESSAGE action while the
		// receiver is registered; it acquires and then releases a wake lock through aController.
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getExtras().getString("message");
			// Waking up mobile if it is sleeping
			aController.acquireWakeLock(getApplicationContext());
			
			// Releasing wake lock
			aController.releaseWakeLock();
		}
	};

	/**
	 * Dispatches through an if-else chain; each branch starts one activity. The bmagazine, bnotes,
	 * bdmsg, bcaffairs, bnupdates, bpmag, bworkshop, bmtest and bgallery branches first require cd
	 * to report a connection. For example, tapping bnotes offline shows the alert and returns
	 * before NotesActivity is started.
	 */
	@Override
	public void onClick(View v) {
		if(v.equals(bmagazine)){
			// The dialog's OK listener does nothing of its own; AlertDialog closes itself when the
			// button is pressed, leaving the user on this screen.
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				// Ends the handler with the user still on the dashboard; the alert is the only
				// feedback.
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, MagazinesActivity.class);
			startActivity(i);
			}
			
		}
		else if(v.equals(bclist)){
			// The course list, facility, school, contact, feedback, booklets and questions
			// branches skip the connectivity check and open even offline.
			Intent i = new Intent(DashBoard1Activity.this, CourseListActivity.class);
			startActivity(i);
		}
		else if(v.equals(bfacility)){
			Intent i = new Intent(DashBoard1Activity.this, FacilityActivity.class);
			startActivity(i);
		}
		else if(v.equals(bschool)){
			Intent i = new Intent(DashBoard1Activity.this, SchoolActivity.class);
			startActivity(i);
		}
		else if(v.equals(bnotes)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, NotesActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bcontactus)){
			Intent i = new Intent(DashBoard1Activity.this, ContactUsActivity.class);
			startActivity(i);
		}
		else if(v.equals(bdmsg)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, DirectorMsgActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bcaffairs)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, CAffairsActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bnupdates)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, NewsUpdatesActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bfeedback)){
			Intent i = new Intent(DashBoard1Activity.this, FeedbackActivity.class);
			startActivity(i);
		}
		else if(v.equals(bpmag)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, PMagActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bqbooklets)){
				Intent i = new Intent(DashBoard1Activity.this, QBletsOrderActivity.class);
				startActivity(i);
			
		}
		else if(v.equals(bqtns)){
			// bqtns opens ResultsActivity.
			Intent i = new Intent(DashBoard1Activity.this, ResultsActivity.class);
			startActivity(i);
		}
		else if(v.equals(bworkshop)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, WorkshopsActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bmtest)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			Intent i = new Intent(DashBoard1Activity.this, ModelTestActivity.class);
			startActivity(i);
			}
		}
		else if(v.equals(bgallery)){
			if (!cd.isConnectingToInternet()) {
				// internet connection not present
				// stop executing code by return
				new AlertDialog.Builder(this)  
				.setIcon(R.drawable.ic_alert)  
				.setTitle("No Internet Connection")  
				.setMessage("Internet Connection is required to view this part")  
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {  
				    }  
				}).show();
				
				return;
			}
			else{
			// A click on any view other than the sixteen buttons matches no branch and does
			// nothing.
			Intent i = new Intent(DashBoard1Activity.this, GalleryActivity.class);
			startActivity(i);
			}
		}
	}
	
    
    

}
