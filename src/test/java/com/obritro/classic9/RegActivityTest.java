/*
 * Robolectric tests of registration and sign-in. A complete form registers, stores the mobile in
 * preferences and opens the dashboard with name and email, and sign-in by mobile recovers them
 * from the server. Incomplete forms, unknown mobiles and offline use must start nothing, each with
 * its own alert.
 */
package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

	/**
	 * The preferences file RegActivity.REG, where a successful registration or sign-in stores the
	 * mobile.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(RegActivity.REG, Context.MODE_PRIVATE);

	private RegActivity fillForm(String name, String mob, String email) {
		RegActivity reg = Screens.open(RegActivity.class);
		((EditText) reg.findViewById(R.id.txtname)).setText(name);
		((EditText) reg.findViewById(R.id.txtmob)).setText(mob);
		((EditText) reg.findViewById(R.id.txtemail)).setText(email);
		// Every spinner moves off position 0, so only the text fields decide whether the form is
		// complete.
		for (int id : new int[] { R.id.quali, R.id.agegoroup, R.id.nativestate, R.id.nativesitrict })
			((Spinner) reg.findViewById(id)).setSelection(1);
		return reg;
	}

	private Intent signIn(String mob, String reply) {
		RegActivity reg = Screens.open(RegActivity.class);
		// btn_sin asks for the mobile in a dialog; the number goes into the activity's mobile
		// field before OK is pressed.
		Screens.press(reg, R.id.btn_sin);
		reg.mobile.setText(mob);
		Screens.ok(Screens.alert("Enter your mobile"));
		Screens.ok(Screens.alert(reply));
		// null when the server's reply led to no new screen.
		return shadowOf(reg).getNextStartedActivity();
	}

	@Test
	public void registerThenSignInOpensDashboardWithServersNameAndEmail() {
		RegActivity reg = fillForm("Asha", "9000000011", "asha@example.org");
		Screens.press(reg, R.id.btn_register);
		Screens.ok(Screens.alert("Thank u for registering"));
		// Registering stores the mobile under the key mobile.
		assertEquals("9000000011", prefs.getString("mobile", null));
		Intent dashboard = shadowOf(reg).getNextStartedActivity();
		assertEquals(DashBoard1Activity.class.getName(), dashboard.getComponent().getClassName());
		assertEquals("Asha", dashboard.getStringExtra("name"));
		assertEquals("asha@example.org", dashboard.getStringExtra("email"));

		// Clearing preferences makes sign-in depend on the server's record, which must bring back
		// the same name, email and mobile.
		prefs.edit().clear().commit();
		Intent again = signIn("9000000011", "Thank you for updating");
		assertEquals(DashBoard1Activity.class.getName(), again.getComponent().getClassName());
		assertEquals("Asha", again.getStringExtra("name"));
		assertEquals("asha@example.org", again.getStringExtra("email"));
		assertEquals("9000000011", prefs.getString("mobile", null));
		// Neither call went over plain http.
		assertFalse(Screens.plainHttp().has("/connect/reg.php"));
		assertFalse(Screens.plainHttp().has("/connect/check_user.php"));
	}

	@Test
	public void unknownMobileIsNotYetRegistered() {
		assertNull(signIn("9999999999", "You are not yet registered"));
		// An unknown mobile leaves no saved mobile behind.
		assertNull(prefs.getString("mobile", null));
	}

	@Test
	public void emptyFieldOrPromptLeftSelectedAsksToFillAllDetails() {
		RegActivity reg = fillForm("", "9000000012", "x@example.org");
		Screens.press(reg, R.id.btn_register);
		Screens.alert("Please Fill all the details");

		reg = fillForm("Ravi", "9000000012", "x@example.org");
		((Spinner) reg.findViewById(R.id.nativesitrict)).setSelection(0);
		Screens.press(reg, R.id.btn_register);
		Screens.alert("Please Fill all the details");

		// nothing was posted: the mobile is unknown to the server
		assertNull(signIn("9000000012", "You are not yet registered"));
	}

	@Test
	public void offlineRegistrationAndSignInShowNoInternetConnection() {
		// With no active network, both buttons must show a no-internet alert instead of sending
		// anything.
		Screens.offline();
		RegActivity reg = fillForm("Ravi", "9000000013", "r@example.org");
		Screens.press(reg, R.id.btn_register);
		AlertDialog alert = Screens.alert("try registering");
		assertEquals("No Internet Connection", shadowOf(alert).getTitle());
		Screens.press(reg, R.id.btn_sin);
		assertEquals("No Internet Connection", shadowOf(Screens.alert("Please connect to Internet")).getTitle());
	}
}
