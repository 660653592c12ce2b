/*
 * Robolectric tests of push handling. A dashboard with a real name starts a registration service,
 * and handing that intent to GCMIntentService stores a registration id and marks it registered on
 * the server. Push messages become a notification whose tap intent picks a screen and extra from
 * msg_type. Deleted-message notices and recoverable errors are also announced as DISPLAY_MESSAGE
 * broadcasts. Service work runs off the main thread, so checks wait through Screens.await.
 */
package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** GCM registration and push messages through the GCM stand-in and GCMIntentService. */
@RunWith(RobolectricTestRunner.class)
public class GcmTest {

	/**
	 * Robolectric records started services and sent broadcasts on this application's shadow, which
	 * the helpers read.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private DashBoard1Activity dashboard(String name) {
		Intent i = new Intent(app, DashBoard1Activity.class).putExtra("name", name).putExtra("email",
				name.toLowerCase() + "@example.org");
		return Robolectric.buildActivity(DashBoard1Activity.class, i).setup().get();
	}

	/** Hands the intent to GCMIntentService, as the GCM service would, and waits until it is done. */
	private void deliver(Intent intent) {
		// Flags 0 and start id 1; GCMBaseIntentService handles the intent on a worker thread and
		// stops itself when done, which the await below watches for.
		ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class, intent)
				.create().startCommand(0, 1);
		Screens.await(() -> shadowOf(service.get()).isStoppedBySelf());
	}

	private Intent push(String message) {
		return new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("message", message);
	}

	private Notification notification() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Screens.await(() -> shadowOf(nm).getNotification(0) != null);
		return shadowOf(nm).getNotification(0);
	}

	private String lastDisplayed() {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Only the newest broadcast counts, and at least one must have been sent.
		Intent last = sent.get(sent.size() - 1);
		assertEquals("com.androidexample.gcm.DISPLAY_MESSAGE", last.getAction());
		return last.getStringExtra("message");
	}

	@Test
	public void dashboardRegistersWithGcmAndServerOnceThenUnregisters() {
		dashboard("Asha");
		Intent registration = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
		deliver(registration);
		String regId = GCMRegistrar.getRegistrationId(app);
		assertTrue(regId.startsWith("stub-"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));

		// A second dashboard finds the stored id and only shows a toast.
		dashboard("Asha");
		assertEquals("Already registered with GCM Server", ShadowToast.getTextOfLatestToast());

		// A registration intent with an unregistered extra, as GCM sends after unregistering;
		// afterwards the flag is off and the id is empty.
		deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("unregistered", "x"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		// the server no longer holds it
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		JSONObject reply = new JSONParser().makeHttpRequest("https://www.app-server.example/gcm/unregister.php",
				"POST", params);
		// optInt defaults to -1, so an empty reply from a failed request cannot pass for success
		// 0.
		assertEquals(0, reply.optInt("success", -1));
		// plainHttp lists the paths requested over plain http, so these checks show the GCM calls
		// did not use plain http.
		assertFalse(Screens.plainHttp().has("/gcm/register.php"));
		assertFalse(Screens.plainHttp().has("/gcm/unregister.php"));
	}

	@Test
	public void messageNotifiesAndOpensItsNotesAndWakesTheDashboard() {
		dashboard("Ravi");
		deliver(push("{\"msg\":\"New KAS notes\",\"msg_type\":\"kascp\"}"));
		Notification n = notification();
		assertEquals("Classic 9", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New KAS notes", n.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("kas", tap.getStringExtra("notes"));
		assertEquals("http://notes-publisher.example/n_details.php?nid=1", Screens.url(Screens.open(tap)));

		Screens.await(() -> ShadowPowerManager.getLatestWakeLock() != null);
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		// Message handling created a wake lock, and it must no longer be held.
		assertFalse(wakeLock.isHeld());
	}

	@Test
	public void messageTypesOpenTheirScreens() {
		// Each row gives a msg_type, the expected screen and the expected extra or null; an
		// unknown type such as other falls back to CAffairsActivity.
		Object[][] types = { { "ca", CAffairsActivity.class, null }, { "news", NewsUpdatesActivity.class, null },
				{ "workshop", WorkshopsActivity.class, null }, { "result", ResultsDisplayActivity.class, null },
				{ "psi1cp", PSI1Activity.class, null }, { "psi2cp", KASActivity.class, "psi2" },
				{ "studypcp", SPActivity.class, "studyp" }, { "other", CAffairsActivity.class, null },
				// a later push for the same screen opens it with its own extra
				{ "iascp", KASActivity.class, "ias" }, { "cvcp", SPActivity.class, "cv" } };
		for (Object[] t : types) {
			deliver(push("{\"msg\":\"m\",\"msg_type\":\"" + t[0] + "\"}"));
			Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
			assertEquals(((Class<?>) t[1]).getName(), tap.getComponent().getClassName());
			// SPActivity takes its extra under mag and every other screen under notes, e.g.
			// studypcp gives mag studyp.
			String extra = tap.getStringExtra(t[1] == SPActivity.class ? "mag" : "notes");
			assertEquals(t[2], extra);
		}
	}

	@Test
	public void deletedMessagesAndRecoverableErrorsAreShown() {
		// A deleted-messages push with a count of 3 must yield both a notification and a broadcast
		// carrying that count.
		deliver(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("message_type", "deleted_messages")
				.putExtra("total_deleted", "3"));
		Notification n = notification();
		assertEquals("Server deleted 3 pending messages", n.extras.getString(Notification.EXTRA_TEXT));
		assertNotNull(n.contentIntent);
		assertEquals("Server deleted 3 pending messages", lastDisplayed());

		// A registration error extra is reported as a recoverable error through a broadcast.
		deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertEquals("Recoverable error: SERVICE_NOT_AVAILABLE", lastDisplayed());
	}
}
