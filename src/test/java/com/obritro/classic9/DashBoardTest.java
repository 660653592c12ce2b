/*
 * Robolectric checks of the dashboard: each listed button starts its screen, and while offline the
 * network-only buttons start nothing and show a no-internet alert. A launch without extras must
 * start no service.
 */
package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

	/**
	 * Buttons expected to refuse without a network; the offline test presses each one.
	 */
	private static final int[] ONLINE_ONLY = { R.id.btn_magazines, R.id.btn_notes, R.id.btn_director_msg,
			R.id.btn_current_affairs, R.id.btn_classic_updates, R.id.btn_previous_books, R.id.btn_workshop,
			R.id.btn_model_test, R.id.btn_gallery };

	static DashBoard1Activity dashboard() {
		// Both extras are "skip", whereas GcmTest passes a real name and email and expects a
		// registration service to start.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), DashBoard1Activity.class)
				.putExtra("name", "skip").putExtra("email", "skip");
		return Robolectric.buildActivity(DashBoard1Activity.class, i).setup().get();
	}

	@Test
	public void everyButtonOpensItsScreen() {
		Object[][] buttons = { { R.id.btn_magazines, MagazinesActivity.class },
				{ R.id.btn_courselist, CourseListActivity.class }, { R.id.btn_current_affairs, CAffairsActivity.class },
				{ R.id.btn_facility, FacilityActivity.class }, { R.id.btn_cips, SchoolActivity.class },
				{ R.id.btn_notes, NotesActivity.class }, { R.id.btn_contact_us, ContactUsActivity.class },
				{ R.id.btn_director_msg, DirectorMsgActivity.class }, { R.id.btn_model_test, ModelTestActivity.class },
				{ R.id.btn_feedback, FeedbackActivity.class }, { R.id.btn_classic_updates, NewsUpdatesActivity.class },
				{ R.id.btn_questions, ResultsActivity.class }, { R.id.btn_question_booklets, QBletsOrderActivity.class },
				{ R.id.btn_previous_books, PMagActivity.class }, { R.id.btn_workshop, WorkshopsActivity.class },
				{ R.id.btn_gallery, GalleryActivity.class } };
		// One dashboard serves every press; press pops the started intent each time, so each check
		// sees only its own screen.
		DashBoard1Activity dashboard = dashboard();
		for (Object[] b : buttons) {
			// pressAndOpen fails if the started intent names another class, then builds that
			// screen through setup.
			Activity screen = Screens.pressAndOpen(dashboard, (Integer) b[0], (Class<? extends Activity>) b[1]);
			assertNotNull(screen.getWindow().getDecorView());
		}
	}

	@Test
	public void offlineOnlineOnlySectionsShowNoInternetConnection() {
		// Clears the active network so connectivity checks report offline.
		Screens.offline();
		DashBoard1Activity dashboard = dashboard();
		for (int id : ONLINE_ONLY) {
			// null means no screen was started; the alert with the no-internet title must be
			// showing after each press.
			assertNull(Screens.press(dashboard, id));
			assertEquals("No Internet Connection",
					shadowOf(Screens.alert("Internet Connection is required")).getTitle());
		}
		// the others still open
		assertNotNull(Screens.press(dashboard, R.id.btn_facility));
	}

	@Test
	public void openedWithoutANameActsAsSkip() {
		DashBoard1Activity dashboard = Screens.open(DashBoard1Activity.class);
		assertNotNull((Button) dashboard.findViewById(R.id.btn_gallery));
		// Draining the main looper lets any posted start-up work run before checking that no
		// service was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(dashboard).getNextStartedService());
	}
}
