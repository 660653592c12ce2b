package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private Intent launchAndWait() {
		Activity splash = Screens.open(SplashActivity.class);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void newUserGoesToRegistration() {
		Intent next = launchAndWait();
		assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void registeredUserGoesToDashboardAsSkip() {
		RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.REG, Context.MODE_PRIVATE)
				.edit().putString("mobile", "9000000001").commit();
		Intent next = launchAndWait();
		assertEquals(DashBoard1Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("skip", next.getStringExtra("name"));
		assertEquals("skip", next.getStringExtra("email"));
	}
}
