/*
 * Robolectric checks that the current-affairs, news and results lists show the server's rows.
 * Kannada rows must get a different font that does not stick to recycled rows, and results must
 * stay visible offline from a cache.
 */
package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Current affairs, news and results listed from the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	private static ListAdapter rows(ListActivity list, int count) {
		// The adapter appears after loading ends, so wait for it before counting rows.
		Screens.await(() -> list.getListAdapter() != null);
		assertEquals(count, list.getListAdapter().getCount());
		return list.getListAdapter();
	}

	private static TextView text(ListActivity list, int position, int id) {
		// A null convertView asks the adapter for a fresh row on each call.
		View row = list.getListAdapter().getView(position, null, list.getListView());
		return (TextView) row.findViewById(id);
	}

	@Test
	public void currentAffairsListTheServersRowsWithKannadaRowsInKannadaFont() {
		CAffairsActivity ca = Screens.open(CAffairsActivity.class);
		rows(ca, 3);
		assertEquals("RBI keeps repo rate unchanged", text(ca, 0, R.id.tca_title).getText().toString());
		assertEquals("ಪ್ರಚಲಿತ ವಿದ್ಯಮಾನ: ರಾಜ್ಯ ಬಜೆಟ್", text(ca, 1, R.id.tca_title).getText().toString());
		// Row 1 is Kannada text, so its title and description share a face that differs from row
		// 0's.
		assertNotEquals(text(ca, 0, R.id.tca_title).getTypeface(), text(ca, 1, R.id.tca_title).getTypeface());
		assertEquals(text(ca, 1, R.id.tca_title).getTypeface(), text(ca, 1, R.id.tca_description).getTypeface());
		View kannadaRow = ca.getListAdapter().getView(1, null, ca.getListView());
		// Reusing the Kannada row for row 0 must reset the title font, or recycled rows would keep
		// the Kannada face.
		View recycled = ca.getListAdapter().getView(0, kannadaRow, ca.getListView());
		assertEquals(text(ca, 0, R.id.tca_title).getTypeface(),
				((TextView) recycled.findViewById(R.id.tca_title)).getTypeface());
	}

	@Test
	public void newsListTheServersRows() {
		NewsUpdatesActivity news = Screens.open(NewsUpdatesActivity.class);
		rows(news, 3);
		assertEquals("Library open on holidays", text(news, 2, R.id.tnews_title).getText().toString());
		assertNotEquals(text(news, 0, R.id.tnews_title).getTypeface(), text(news, 1, R.id.tnews_title).getTypeface());
	}

	@Test
	public void resultsAreCachedAndShownFromTheCacheOffline() {
		// btn9 on the results screen must open the results display.
		ResultsDisplayActivity online = Screens.pressAndOpen(Screens.open(ResultsActivity.class), R.id.btn9,
				ResultsDisplayActivity.class);
		rows(online, 3);
		assertEquals("Weekly quiz winners", text(online, 2, R.id.tresult_title).getText().toString());

		Screens.offline();
		ResultsDisplayActivity offline = Screens.open(ResultsDisplayActivity.class);
		// The offline alert is titled No Network, yet the three cached rows still load.
		assertEquals("No Network", shadowOf(Screens.alert("required to see updated results")).getTitle());
		rows(offline, 3);
		assertEquals("Mock test 12 results", text(offline, 0, R.id.tresult_title).getText().toString());
	}
}
