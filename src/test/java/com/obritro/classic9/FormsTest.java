/*
 * Robolectric runs of four forms: feedback, course application, back-issue order and booklet
 * order. Each is first submitted incomplete and must show the fill-all-details alert. It is then
 * submitted complete so the server's reply dialog appears, and pressing OK there has to start a
 * dashboard that starts no service. For orders the number is read out of the dialog text, and a
 * blank-name order must come back as a failure.
 */
package com.obritro.classic9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback, course application and the two orders, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	/**
	 * Sets the text straight on the field; no key events or focus changes are simulated.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** OK on the thank-you dialog opens the dashboard, which registers nothing with GCM. */
	private static void okOpensDashboard(Activity form, String thanks) {
		Screens.ok(Screens.alert(thanks));
		// The intent the OK handler started, popped from the form's record of started activities.
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(DashBoard1Activity.class.getName(), next.getComponent().getClassName());
		DashBoard1Activity dashboard = Screens.open(next);
		assertNotNull(dashboard.findViewById(R.id.btn_magazines));
		assertNull(shadowOf(dashboard).getNextStartedService());
	}

	private static int orderNumber(Activity form) {
		// Takes the digits between "order number is " and the next space, e.g. "Your order number
		// is 17 for" gives 17; String.valueOf turns a null message into "null", which does not
		// match.
		Matcher m = Pattern.compile("order number is (\\d+) ").matcher(
				String.valueOf(shadowOf(Screens.alert("Your order number is")).getMessage()));
		assertTrue(m.find());
		int number = Integer.parseInt(m.group(1));
		// Also presses OK and checks the dashboard, so callers need not.
		okOpensDashboard(form, "Your order number is");
		return number;
	}

	private static Activity backIssueForm(String pcode) {
		Activity form = Screens.open(BIssueOrder1Activity.class);
		type(form, R.id.txtname, "Meena");
		type(form, R.id.txtcontact, "9000000031");
		type(form, R.id.txtlmark, "Near the bus stand");
		type(form, R.id.txtaddr, "12 Main Road, Mysuru");
		// An empty postal code makes this an incomplete form, which the first order attempt relies
		// on.
		type(form, R.id.txtpcode, pcode);
		return form;
	}

	private static Activity bookletForm(String name) {
		Activity form = Screens.open(QBletsOrder1Activity.class);
		type(form, R.id.txtname, name);
		type(form, R.id.txtcontact, "9000000032");
		type(form, R.id.txtlmark, "Temple");
		type(form, R.id.txtaddr, "3 Hill Street, Hubballi");
		type(form, R.id.txtpcode, "580020");
		return form;
	}

	@Test
	public void feedbackIsSentAndOkOpensTheDashboard() {
		Activity feedback = Screens.open(FeedbackActivity.class);
		type(feedback, R.id.txtname, "Kiran");
		type(feedback, R.id.txtmob, "9000000021");
		Screens.press(feedback, R.id.btntestaddr);
		Screens.ok(Screens.alert("Please Fill all the details"));

		type(feedback, R.id.txtmsg, "Good classes");
		Screens.press(feedback, R.id.btntestaddr);
		okOpensDashboard(feedback, "valuable feedback");
	}

	@Test
	public void applicationIsSentAndOkOpensTheDashboard() {
		Activity apply = Screens.open(ApplyFormActivity.class);
		type(apply, R.id.txtname, "Latha");
		type(apply, R.id.txtmob, "9000000022");
		type(apply, R.id.txtemail, "latha@example.org");
		// The spinners are still on position 0, which the form treats as unfilled.
		Screens.press(apply, R.id.btn_special_features);
		Screens.ok(Screens.alert("Please Fill all the details"));

		((android.widget.Spinner) apply.findViewById(R.id.nativestate)).setSelection(1);
		((android.widget.Spinner) apply.findViewById(R.id.nativesitrict)).setSelection(1);
		Screens.press(apply, R.id.btn_special_features);
		okOpensDashboard(apply, "Thank you very much for applying");
	}

	@Test
	public void ordersGetTheServersNextOrderNumbers() {
		Activity empty = backIssueForm("");
		Screens.press(empty, R.id.btnreg);
		Screens.ok(Screens.alert("Please Fill all the details"));

		Activity backIssue = backIssueForm("570001");
		Screens.press(backIssue, R.id.btnreg);
		int first = orderNumber(backIssue);

		Activity noName = bookletForm("");
		Screens.press(noName, R.id.btnreg);
		Screens.ok(Screens.alert("Please Fill all the details"));

		Activity booklet = bookletForm("Meena");
		Screens.press(booklet, R.id.btnreg);
		// The booklet order must get a larger number than the earlier back-issue order.
		assertTrue(orderNumber(booklet) > first);

		// the server refuses a blank name, with no order number in its reply
		Activity refused = backIssueForm("570001");
		// A single space passes the form's own empty check, so the request reaches the server and
		// the failure alert comes from its reply.
		type(refused, R.id.txtname, " ");
		Screens.press(refused, R.id.btnreg);
		Screens.ok(Screens.alert("Some Problem in submitting order"));
		Activity refusedBooklet = bookletForm(" ");
		Screens.press(refusedBooklet, R.id.btnreg);
		Screens.ok(Screens.alert("Some Problem in submitting order"));
	}
}
