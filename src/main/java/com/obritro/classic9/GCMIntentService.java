/*
 * Receives push callbacks from the GCM client library and turns them into on-screen messages,
 * server registration calls and system notifications. Each callback first fetches the shared
 * Controller from the application context, then gives it the text to display. Registration and
 * unregistration also pass the registration id on through Controller. A pushed payload arrives as
 * a JSON string whose msg and msg_type fields are split out, and generateNotification maps
 * msg_type to the activity the notification opens. Notifications share one id and one
 * PendingIntent request code, so each new push replaces the previous one on screen.
 */
package com.obritro.classic9;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {
 
    private static final String TAG = "GCMIntentService";
 
    /**
     * Cached Controller, filled lazily by whichever callback runs first; the cast needs the
     * application object to be a Controller, otherwise it throws ClassCastException.
     */
    private Controller aController = null;
    
    public GCMIntentService() {
        // The sender id given to the base class tells the GCM library which sender's messages this
        // service handles.
        super("YOUR_GCM_SENDER_ID");
    }
 
    /**
     * Method called on device registred
     **/
    @Override
    protected void onRegistered(Context context, String registrationId) {
        if (aController == null) {
            aController = (Controller) getApplicationContext();
        }
        aController.displayMessageOnScreen(context, "Your device registred with GCM");
        
		// Sends the name and email that DashBoard1Activity's static fields hold at this moment,
		// together with the new registration id.
		aController.register(context, DashBoard1Activity.name, DashBoard1Activity.email,  registrationId);
    }
 
    /**
     * Method called on device unregistred
     * */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
    	if (aController == null) {
            aController = (Controller) getApplicationContext();
        }
		aController.displayMessageOnScreen(context, getString(R.string.gcm_unregistered));
        aController.unregister(context, registrationId);

    }
 
    @Override
    protected void onMessage(Context context, Intent intent) {
    	if (aController == null) {
            aController = (Controller) getApplicationContext();
        }
		// The payload is a JSON string under the "message" extra; for example {"msg":"New
		// results","msg_type":"result"} shows "New results" and builds a notification that opens
		// ResultsDisplayActivity.
		String msgs = intent.getExtras().getString("message");
		String message = null;
		String msg_type = null;

		// A JSONException is swallowed, so any field not yet read when parsing stops stays null.
		try {
			JSONObject json = new JSONObject(msgs);

			message = json.getString("msg");
			msg_type = json.getString("msg_type");
		} catch (JSONException e) {

		}
		
		aController.displayMessageOnScreen(context, message);

		// notifies user
		generateNotification(context, message, msg_type);
    }
 
    @Override
    protected void onDeletedMessages(Context context, int total) {
        
    	if (aController == null) {
            aController = (Controller) getApplicationContext();
        }
		// The count of messages the server dropped is formatted into the gcm_deleted string, which
		// is then read as JSON with the same msg and msg_type keys as a pushed payload.
		String msgs = getString(R.string.gcm_deleted, total);
		String message = null;
		String msg_type = null;

		try {
			JSONObject json = new JSONObject(msgs);

			message = json.getString("msg");
			msg_type = json.getString("msg_type");
		} catch (JSONException e) {

		}
		
		aController.displayMessageOnScreen(context, message);

		// notifies user
		generateNotification(context, message, msg_type);
    }
 
    @Override
    public void onError(Context context, String errorId) {
    	
    	if (aController == null) {
            aController = (Controller) getApplicationContext();
        }
	
    }
 
    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        
    	if (aController == null) {
            aController = (Controller) getApplicationContext();
        }
        // Shows the error id, then returns the base class result, which tells the GCM library
        // whether to retry.
        aController.displayMessageOnScreen( context, getString(R.string.gcm_recoverable_error, errorId));
        return super.onRecoverableError(context, errorId);
    }
 
    /**
     * Issues a notification to inform the user that push notification is received.
     */
    @SuppressWarnings("deprecation")
	private static void generateNotification(Context context, String message, String message_type) {
        int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This constructor sets the icon, ticker text and timestamp, and setLatestEventInfo below
        // fills in the expanded view; both are deprecated, hence the SuppressWarnings.
        Notification notification = new Notification(icon, message, when);
       
        String title = context.getString(R.string.app_name);
        
        // CAffairsActivity is the default target and is kept when msg_type matches none of the
        // branches below.
        Intent notificationIntent = new Intent(context, CAffairsActivity.class);
		if (message_type.equals("ca")) {
			notificationIntent = new Intent(context, CAffairsActivity.class);
		}
		else if (message_type.equals("news")){
			notificationIntent = new Intent(context, NewsUpdatesActivity.class);
		}
		else if (message_type.equals("workshop")){
			notificationIntent = new Intent(context, WorkshopsActivity.class);
		}
		else if (message_type.equals("result")){
			notificationIntent = new Intent(context, ResultsDisplayActivity.class);
		}
		
		else if (message_type.equals("kascp")){
			// Each notes branch opens KASActivity with a "notes" extra equal to the type minus its
			// trailing "cp"; for example "ibpscp" gives "ibps".
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "kas");
		}
		else if (message_type.equals("iascp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "ias");
		}
		else if (message_type.equals("gmathscp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "gmaths");
		}
		else if (message_type.equals("iccp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "ic");
		}
		else if (message_type.equals("bedtetscp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "bedtets");
		}
		else if (message_type.equals("bedtetacp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "bedteta");
		}
		else if (message_type.equals("bedtetcscp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "bedtetcs");
		}
		else if (message_type.equals("bedtetcs1cp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "bedtetcs1");
		}
		else if (message_type.equals("dedtetcp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "dedtet");
		}
		else if (message_type.equals("ibpscp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "ibps");
		}
		else if (message_type.equals("rrbcp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "rrb");
		}
		else if (message_type.equals("ybcp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "yb");
		}
		else if (message_type.equals("cvybcp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "cvyb");
		}
		else if (message_type.equals("pdocp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "pdo");
		}
		else if (message_type.equals("pdosscp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "pdoss");
		}
		else if (message_type.equals("psi1cp")){
			// psi1cp differs from the other notes types: it opens PSI1Activity with no extra,
			// while psi2cp still goes to KASActivity.
			notificationIntent = new Intent(context, PSI1Activity.class);
		}
		else if (message_type.equals("psi2cp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "psi2");
		}
		else if (message_type.equals("pssnscp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "pssns");
		}
		else if (message_type.equals("horticp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "horti");
		}
		else if (message_type.equals("fdacp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "fda");
		}
		else if (message_type.equals("fdanotescp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "fdanotes");
		}
		else if (message_type.equals("fdanotesgkcp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "fdanotesgk");
		}
		else if (message_type.equals("ihistorycp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "ihistory");
		}
		else if (message_type.equals("khistorycp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "khistory");
		}
		
		else if (message_type.equals("ewcp")){
			notificationIntent = new Intent(context, KASActivity.class);
			notificationIntent.putExtra("notes", "ew");
		}
		
		else if (message_type.equals("spcp")){
			// The magazine branches open SPActivity with a "mag" extra, the same key
			// MagazinesActivity uses, set to the type minus "cp"; for example "cvcp" gives "cv".
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "sp");
		}
		else if (message_type.equals("cvcp")){
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "cv");
		}
		else if (message_type.equals("ptscp")){
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "pts");
		}
		else if (message_type.equals("jrcp")){
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "jr");
		}
		else if (message_type.equals("uvcp")){
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "uv");
		}
		else if (message_type.equals("ggcp")){
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "gg");
		}
		else if (message_type.equals("studypcp")){
			notificationIntent = new Intent(context, SPActivity.class);
			notificationIntent.putExtra("mag", "studyp");
		}
		
        // If the target is already in the task, CLEAR_TOP closes the activities above it and
        // SINGLE_TOP hands the intent to that instance instead of creating a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        // With request code 0 and FLAG_UPDATE_CURRENT, an earlier PendingIntent for the same
        // target activity is reused and its extras are replaced; for example, a kascp push
        // followed by an iascp push leaves only "ias" in the KASActivity intent.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, title, message, intent);
        // AUTO_CANCEL removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
 
        // Play default notification sound
        notification.defaults |= Notification.DEFAULT_SOUND;
        
        // Vibrate if vibrate is enabled
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Because the id is fixed at 0, each notification replaces the one before it rather than
        // stacking.
        notificationManager.notify(0, notification);
 
    }
 
}
