package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens the dashboard leads to, and the screens they lead to. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void coursesLeadToEachCoursePageAndItsApplyForm() {
		Activity courses = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_courselist, CourseListActivity.class);
		Screens.pressAndOpen(courses, R.id.button4, C9Activity.class);
		Activity banking = Screens.pressAndOpen(courses, R.id.button3, BankingCourseListActivity.class);
		Object[][] pages = { { R.id.btn_bankpo, C7Activity.class }, { R.id.btn_bankc, C8Activity.class },
				{ R.id.btn_sbipo, SBIPOActivity.class }, { R.id.btn_sbic, SBICActivity.class },
				{ R.id.btn_ibpsrrb, IBPSRRBActivity.class } };
		for (Object[] p : pages) {
			Activity page = Screens.pressAndOpen(banking, (Integer) p[0], (Class<? extends Activity>) p[1]);
			Screens.pressAndOpen(page, R.id.btn_apply, ApplyFormActivity.class);
		}
	}

	@Test
	public void contactUsFromDashboardAndFacilitiesLeadsToBothContacts() {
		Activity facility = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_facility, FacilityActivity.class);
		Screens.pressAndOpen(facility, R.id.btnlibrary, LibraryActivity.class);
		Screens.pressAndOpen(facility, R.id.btnhostel, HostelActivity.class);
		Screens.pressAndOpen(facility, R.id.btntransport, TransportActivity.class);
		for (Activity parent : new Activity[] { facility, DashBoardTest.dashboard() }) {
			int id = parent == facility ? R.id.btncontact : R.id.btn_contact_us;
			Activity contact = Screens.pressAndOpen(parent, id, ContactUsActivity.class);
			Screens.pressAndOpen(contact, R.id.btn_sp_contact, SPContactActivity.class);
			Screens.pressAndOpen(contact, R.id.btn_school_contact, SchoolContactActivity.class);
		}
	}

	@Test
	public void orderScreensLeadToTheirForms() {
		Activity pmag = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_previous_books, PMagActivity.class);
		Activity rates = Screens.pressAndOpen(pmag, R.id.btn1, BIssueOrderActivity.class);
		assertEquals("http://www.rates.example/rate_chart/bi_rate.php", Screens.url(rates));
		Screens.pressAndOpen(rates, R.id.btn_place_order, BIssueOrder1Activity.class);

		Activity qb = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_question_booklets,
				QBletsOrderActivity.class);
		Screens.pressAndOpen(qb, R.id.btn_place_order, QBletsOrder1Activity.class);

		Activity results = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_questions, ResultsActivity.class);
		Screens.pressAndOpen(results, R.id.btncres, CResultsDisplayActivity.class);
	}

	/** Each button, {id, number}, opens cls on the page url + number. */
	private static void eachLoads(Activity list, int[][] buttons, Class<? extends Activity> cls, String url) {
		for (int[] b : buttons)
			assertEquals(url + b[1], Screens.url(Screens.pressAndOpen(list, b[0], cls)));
	}

	@Test
	public void magazineButtonsLoadTheirMagazineAndSubscribeShowsThePhone() {
		Activity mags = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_magazines, MagazinesActivity.class);
		int[][] mids = { { R.id.btn_ss, 1 }, { R.id.btn_cv, 2 }, { R.id.btn_uvarte, 3 }, { R.id.btn_studyp, 4 },
				{ R.id.btn_uv, 5 }, { R.id.btn_pts, 6 }, { R.id.btn_gg, 7 } };
		eachLoads(mags, mids, SPActivity.class, "http://magazines.example/m_details.php?mid=");
		Activity sp = Screens.pressAndOpen(mags, R.id.btn_ss, SPActivity.class);
		Screens.press(sp, R.id.btn_order);
		Screens.alert("call to this number");
	}

	@Test
	public void notesButtonsLoadTheirNotesAndOrderShowsThePhone() {
		Activity notes = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_notes, NotesActivity.class);
		int[][] nids = { { R.id.btn_kas, 1 }, { R.id.btn_kash, 2 }, { R.id.btn_ias, 3 }, { R.id.btn_psi, 4 },
				{ R.id.btn_ibps, 5 }, { R.id.btn_rrb, 6 }, { R.id.btn_cvyear_book, 7 }, { R.id.btn_gmaths, 8 },
				{ R.id.btn_iconst, 9 }, { R.id.btn_bedtets, 10 }, { R.id.btn_bedteta, 11 }, { R.id.btn_bedtetcs, 12 },
				{ R.id.btn_dedtet, 13 }, { R.id.btn_pssns, 14 }, { R.id.btn_pssnp, 15 }, { R.id.btn_fg, 16 },
				{ R.id.btn_pr, 17 }, { R.id.btn_year_book, 18 }, { R.id.btn_hw, 19 }, { R.id.btn_snt, 20 },
				{ R.id.btn_fdasda, 21 }, { R.id.btn_ihistory, 23 }, { R.id.btn_khistory, 24 },
				{ R.id.btn_pcnotes, 27 }, { R.id.btn_pcqp, 28 }, { R.id.btn_ihistoryen, 29 },
				{ R.id.btn_khistoryen, 30 }, { R.id.btn_rrben, 31 }, { R.id.btn_groupc, 32 } };
		eachLoads(notes, nids, KASActivity.class, "http://notes-publisher.example/n_details.php?nid=");
		Activity kas = Screens.pressAndOpen(notes, R.id.btn_kas, KASActivity.class);
		Screens.press(kas, R.id.btn_place_order);
		Screens.alert("5550100200");
	}

	@Test
	public void psi1PageOrdersAndLeadsToPsi2Notes() {
		Activity psi1 = Screens.open(PSI1Activity.class);
		assertEquals("http://notes-publisher.example/n_details.php?nid=", Screens.url(psi1));
		Screens.press(psi1, R.id.btn_place_order);
		Screens.alert("5550100100");
		Intent next = Screens.press(psi1, R.id.btn_next);
		assertEquals("psi2", next.getStringExtra("notes"));
		Screens.open(next);
	}

	@Test
	public void schoolAndWebPagesOpenWithTheirUrls() {
		Activity school = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_cips, SchoolActivity.class);
		Activity school1 = Screens.pressAndOpen(school, R.id.bfeatures, School1Activity.class);
		Screens.pressAndOpen(school1, R.id.btn_next_school, School2Activity.class);

		Activity test = Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_model_test, ModelTestActivity.class);
		assertEquals("http://www.notes-publisher.example/rate_chart/mt_tt.php",
				Screens.url(Screens.pressAndOpen(test, R.id.btn_tt_view, ModelTestActivity1.class)));
		assertEquals("http://www.notes-publisher.example/rate_chart/mt_addr.php", Screens.url(Screens.pressAndOpen(test, R.id.btntestaddr, ModelTestActivity2.class)));

		assertEquals("http://coaching-institute.example/d_message.php", Screens.url(
				Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_director_msg, DirectorMsgActivity.class)));
		assertEquals("http://coaching-centre.example/app_gallery.php",
				Screens.url(Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_gallery, GalleryActivity.class)));
		assertEquals("http://www.eventsite.example/workshops.php", Screens.url(
				Screens.pressAndOpen(DashBoardTest.dashboard(), R.id.btn_workshop, WorkshopsActivity.class)));
	}
}
