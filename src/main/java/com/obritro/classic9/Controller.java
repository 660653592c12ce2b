/*
 * Application-wide helper that checks connectivity, registers or unregisters a GCM registration id
 * with the app server, and holds one wake lock. register and unregister POST form fields through
 * JSONParser. They flip GCMRegistrar's registered-on-server flag only when the reply has success
 * 1, and report the outcome as a DISPLAY_MESSAGE broadcast. Each request runs on the calling
 * thread and blocks it. The wake lock is kept in a field so releaseWakeLock can end what
 * acquireWakeLock began.
 */
package com.obritro.classic9;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gcm.GCMRegistrar;

public class Controller extends Application {

	// urls of the institute's GCM server
	private static final String url_register = "https://www.app-server.example/gcm/register.php";
	private static final String url_unregister = "https://www.app-server.example/gcm/unregister.php";

	private static final String TAG_SUCCESS = "success";

	/**
	 * One parser instance serves both requests; JSONParser keeps no fields, so nothing carries
	 * over between calls.
	 */
	JSONParser jParser = new JSONParser();
	private PowerManager.WakeLock wakeLock;

	public boolean isConnectingToInternet() {
		return new ConnectionDetector(this).isConnectingToInternet();
	}

	/**
	 * Register this account/device pair on the server
	 * */
	void register(final Context context, String name, String email,
			final String regId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("regId", regId));
		JSONObject json = jParser.makeHttpRequest(url_register, "POST", params);
		try {
			// A failed request yields an empty JSONObject, so getInt throws JSONException and the
			// failure message is shown; a reply with success 0 changes nothing and shows nothing.
			if (json.getInt(TAG_SUCCESS) == 1) {
				GCMRegistrar.setRegisteredOnServer(context, true);
				displayMessageOnScreen(context, "Your device registred with the server");
			}
		} catch (JSONException e) {
			displayMessageOnScreen(context, "Could not register the device with the server");
		}
	}

	/**
	 * Unregister this account/device pair on the server
	 * */
	void unregister(final Context context, final String regId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		JSONObject json = jParser.makeHttpRequest(url_unregister, "POST", params);
		try {
			if (json.getInt(TAG_SUCCESS) == 1) {
				GCMRegistrar.setRegisteredOnServer(context, false);
				displayMessageOnScreen(context, "Your device unregistred from the server");
			}
		} catch (JSONException e) {
			displayMessageOnScreen(context, "Could not unregister the device from the server");
		}
	}

	/**
	 * Notifies the dashboard of a message
	 * */
	void displayMessageOnScreen(Context context, String message) {
		Intent intent = new Intent("com.androidexample.gcm.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}

	@SuppressWarnings("deprecation")
	public void acquireWakeLock(Context context) {
		// Releasing the old lock first keeps at most one lock held by this object when acquire is
		// called twice.
		if (wakeLock != null)
			wakeLock.release();
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// The flags keep the screen fully on, turn it on when the lock is acquired, and leave it
		// on briefly after release.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "Classic9:WakeLock");
		wakeLock.acquire();
	}

	public void releaseWakeLock() {
		if (wakeLock != null)
			wakeLock.release();
		// Clearing the field makes a second release call do nothing.
		wakeLock = null;
	}
}
