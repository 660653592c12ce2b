package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests do as a user: open screens, press buttons, read dialogs. */
final class Screens {

	private Screens() {
	}

	/** Runs the main looper until the condition holds; background work runs for real. */
	static void await(BooleanSupplier condition) {
		// Waits 15 seconds at most, polling every 20 ms, which is about 750 passes.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling runs callbacks that background threads posted to the main thread.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) {
		try {
			// The intent must name its component explicitly; the class is loaded from that name.
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static <T extends Activity> T open(Class<T> cls) {
		// The activity starts with no extras, so a dashboard opened this way has no name.
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** Presses the view and returns the screen it started, if any. */
	static Intent press(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, and returns null when nothing was
		// started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Presses the view and opens the screen it started, which must be cls. */
	static <T extends Activity> T pressAndOpen(Activity activity, int id, Class<T> cls) {
		Intent next = press(activity, id);
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return open(next);
	}

	/** Waits for an alert whose message holds text, and returns it. */
	static AlertDialog alert(String text) {
		// Only the newest dialog is checked, and it must still be showing.
		await(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains(text);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void ok(AlertDialog dialog) {
		// Idling afterwards lets the button's handler finish starting screens or requests.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String url(Activity activity) {
		// The activity's layout must contain webView1.
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	/** The paths the stub server was asked for over plain http, as keys. */
	static JSONObject plainHttp() {
		// The reply is a JSON object whose keys are the requested paths.
		return new JSONParser().makeHttpRequest("http://localhost/stub/plain", "GET",
				new ArrayList<NameValuePair>());
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector reports offline everywhere in the app.
		shadowOf(cm).setActiveNetworkInfo(null);
	}
}
