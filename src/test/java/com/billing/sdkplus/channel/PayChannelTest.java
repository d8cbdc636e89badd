/*
 * Drives PayChannel.startPay against StandInServer's /pay pages and reads the outcome back through
 * BillingPlus.verify, whose callback gets the result, the order id and the extra string. The
 * latest dialog after idling belongs to the page, and its positive button, android.R.id.button1,
 * moves the payment on. Results seen here are 0 when paid, 1 when the page cannot be fetched and 2
 * when cancelled.
 */
package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.billing.sdkplus.plus.BillingPlus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.Billing;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayChannelTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The reset runs after each test because channel17PaysOnItsSecondPage sets paid and the
		// flag is static.
		Billing.setPaid(false);
	}

	private Dialog startPay(String page, String orderId, String channelCode) {
		// The page path goes on the host that StandInServer's handler reroutes; the amount 6.00
		// and the extra string are the same in every test.
		PayChannel.startPay(activity, "https://pcgamesdk.example" + page, "6.00", "extra", orderId, channelCode);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private String lastResult() {
		StringBuilder last = new StringBuilder();
		// The string is read right after the call returns, so this helper relies on verify calling
		// back synchronously.
		BillingPlus.getInstance().verify(activity, (result, order, code) -> last.append(result + " " + order + " " + code));
		return last.toString();
	}

	@Test
	public void channel17PaysOnItsSecondPage() {
		Billing.setPaid(true);
		// action=2 makes the server return a second page URL, so the first page leads on to
		// another.
		Dialog first = startPay("/pay?action=2", "o17", "17");
		first.findViewById(android.R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// payStep is 2 once the first page's button has been pressed.
		assertEquals(2, PayChannel.payStep);
		Dialog second = ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		second.findViewById(android.R.id.button1).performClick();
		// Paid gives 0, and the order and extra are the ones passed to startPay.
		assertEquals("0 o17 extra", lastResult());
		// payStep returns to 1 when the payment ends, ready for the next one.
		assertEquals(1, PayChannel.payStep);
	}

	@Test
	public void cancelGivesTwoAndReportsTheStatus() {
		// Cancelling the page's dialog gives result 2, and a pay_status event with value 2 is
		// sent.
		startPay("/pay", "o9", "9").cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2 o9 extra", lastResult());
		assertTrue(StandInServer.requests.stream().anyMatch(r -> r.contains("event_id=pay_status") && r.contains("event_value=2")));
	}

	@Test
	public void aPageThatCannotBeFetchedFails() {
		// /missing gets a 404, so the result is 1.
		startPay("/missing", "o13", "13");
		assertEquals("1 o13 extra", lastResult());
	}
}
