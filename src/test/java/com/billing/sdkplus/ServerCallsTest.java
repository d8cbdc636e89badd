/*
 * Calls the account and order requests against StandInServer with AsyncTasks run inline, collects
 * each callback's argument in a list, and checks the values the server derived. When the server
 * refuses a request, because of an empty token or a missing amount, the callback gets null.
 */
package com.billing.sdkplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.billing.sdkplus.account.UserInfoFetcher;
import com.billing.sdkplus.entity.PayOrder;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.order.OrderRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// doInBackground runs on the calling thread; idling the main looper then delivers the
		// callbacks that were posted to it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void requestUserInfoGivesTheTokensUserOrNull() {
		List<UserInfo> users = new ArrayList<UserInfo>();
		UserInfoFetcher fetcher = UserInfoFetcher.newInstance();
		fetcher.requestUserInfo("t42", users::add);
		shadowOf(Looper.getMainLooper()).idle();
		fetcher.requestUserInfo("", users::add);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("user_t42", users.get(0).getName());
		// The server builds the id from the token's hashCode in hex, so applying the same formula
		// here gives the expected id.
		assertEquals(Integer.toHexString("t42".hashCode()), users.get(0).getId());
		// The empty token got a 401 from the server, and the callback received null.
		assertNull(users.get(1));
	}

	@Test
	public void createOrderSetsTheServersOrderOrGivesNull() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<PayOrder> orders = new ArrayList<PayOrder>();
		PayOrder order = new PayOrder("1", "6.00", "u1", "u360", "key");
		OrderRequest.newInstance().createOrder(activity, order, orders::add);
		shadowOf(Looper.getMainLooper()).idle();
		// Without an amount the order request fails, and the callback gets null.
		OrderRequest.newInstance().createOrder(activity, new PayOrder("1", null, "u1", "u360", "key"), orders::add);
		shadowOf(Looper.getMainLooper()).idle();
		// On success the callback gets the same order object that was passed in, now filled with
		// the server's order id and notify URL.
		assertSame(order, orders.get(0));
		assertEquals("https://pcgamesdk.example/?ct=notify", order.getNotifyUrl());
		// This holds only when the order id is a plain decimal integer, which is what the server's
		// counter produces.
		assertEquals(String.valueOf(Integer.parseInt(order.getOrderId())), order.getOrderId());
		assertNull(orders.get(1));
	}
}
