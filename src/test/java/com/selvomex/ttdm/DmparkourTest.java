/*
 * Tests Dmparkour under Robolectric: its start-up, the payment path from doPay to
 * Cocos2dxLuaJavaBridge, and statistics events. Each test builds a new activity with Billing
 * unpaid. The bridge's received list is static and never cleared, so tests read only its last
 * entry or compare its size.
 */
package com.selvomex.ttdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.List;

import mm.sms.purchasesdk.ui.SdkDialog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.Billing;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DmparkourTest {
	private ActivityController<Dmparkour> controller;
	private Dmparkour game;

	@Before
	public void setUp() {
		Billing.setPaid(false);
		controller = Robolectric.buildActivity(Dmparkour.class).setup();
		game = controller.get();
	}

	@Test
	public void startsWithItsToastsAndGlView() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// Counts the toasts shown since this test's application started, which are only those from
		// start-up.
		assertEquals(2, ShadowToast.shownToastCount());
		ViewGroup content = game.findViewById(android.R.id.content);
		// Cocos2dxActivity sets the view from onCreateView as the content, so the GL view is the
		// first child of android.R.id.content.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	private static String pay(int luaFunction, int button) {
		// Pays for product 1 and names the Lua function that gets the result.
		Dmparkour.doPay("1", luaFunction);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lua = Cocos2dxLuaJavaBridge.received;
		// Returns the latest toast followed by the Lua function id and its value, for example
		// "支付失败 5:0" when function 5 was told 0.
		return ShadowToast.getTextOfLatestToast() + " " + lua.get(lua.size() - 1);
	}

	@Test
	public void gamePaymentToastsAndTellsLua() {
		// While unpaid, confirming and cancelling both give Lua 0 along with the failure toast.
		assertEquals("支付失败 5:0", pay(5, SdkDialog.CONFIRM));
		assertEquals("支付失败 6:0", pay(6, SdkDialog.CANCEL));
		Billing.setPaid(true);
		// Once paid, Lua gets 1.
		assertEquals("支付成功 7:1", pay(7, SdkDialog.CONFIRM));
	}

	@Test
	public void exitForgetsThePendingPayment() {
		int received = Cocos2dxLuaJavaBridge.received.size();
		Dmparkour.doPay("1", 8);
		Dialog pay = ShadowDialog.getLatestDialog();
		// Destroying the activity before the click must drop the pending payment callback.
		controller.pause().stop().destroy();
		pay.findViewById(SdkDialog.CONFIRM).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// No new entry was added, so Lua function 8 was never called.
		assertEquals(received, Cocos2dxLuaJavaBridge.received.size());
	}

	@Test
	public void sdkEventReachesTheStatisticsServer() throws Exception {
		StandInServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Dmparkour.doSDKLisEvent("level", "3", 0);
		// The request also carries Dmparkour's channel id, 10001.
		assertTrue(StandInServer.requests.stream().anyMatch(r -> r.contains("ct=statics")
				&& r.contains("event_id=level") && r.contains("event_value=3") && r.contains("channel_id=10001")));
	}
}
