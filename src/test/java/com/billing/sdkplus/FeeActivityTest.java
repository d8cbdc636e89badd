/*
 * Drives FeeActivity under Robolectric by clicking its views and reads each outcome from the
 * latest toast, the latest AlertDialog or the requests that StandInServer logged. The views are
 * looked up by R.string values used as view ids. setUp resets Billing to unpaid before each
 * activity is built, so payment flows end in failure. Tests that need a user log one in directly
 * through BillingPlus.getInstance().login instead of going through the login dialog.
 */
package com.billing.sdkplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.billing.sdkplus.plus.BillingPlus;
import com.selvomex.ttdm.R;

import mm.sms.purchasesdk.ui.SdkDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.Billing;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FeeActivityTest {
	private FeeActivity activity;

	@Before
	public void setUp() {
		// Billing's flag is static, so without this reset a paid answer set in one test would
		// carry into the next.
		Billing.setPaid(false);
		activity = Robolectric.buildActivity(FeeActivity.class).setup().get();
	}

	/**
	 * Idling the main looper runs whatever the click posted. The returned text may belong to an
	 * earlier toast if the click showed none.
	 */
	private String click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Fills the latest dialog's EditTexts in order and presses one of its buttons. */
	private static String answer(int button, String... fields) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View view = shadowOf(dialog).getView();
		// i walks the dialog's children while field advances only on an EditText, so labels
		// between the EditTexts are skipped. If the view is not a ViewGroup, that view itself is
		// the only child that gets checked.
		for (int i = 0, field = 0; field < fields.length; i++) {
			View child = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(i) : view;
			if (child instanceof EditText) {
				((EditText) child).setText(fields[field++]);
			}
		}
		// button is an AlertDialog.BUTTON_* constant such as BUTTON_POSITIVE, not a view id.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void opensWithEveryButtonBound() {
		// Each of these R.string values is used as the id of a clickable view in FeeActivity.
		for (int id : new int[] { R.string.plugin_login, R.string.plugin_cancel, R.string.plugin_pay_content,
				R.string.plugin_pay, R.string.plugin_rank, R.string.plugin_achievement, R.string.plugin_center,
				R.string.plugin_showTool }) {
			assertTrue(activity.findViewById(id).hasOnClickListeners());
		}
		// The title field starts at "1", and paysTheTitleProductThenVerifies relies on this
		// default.
		assertEquals("1", ((EditText) activity.findViewById(R.string.plugin_login_title)).getText().toString());
	}

	@Test
	public void paysTheTitleProductThenVerifies() {
		activity.findViewById(R.string.plugin_login).performClick();
		// The SDK's pay dialog is an SdkDialog rather than an AlertDialog, so its confirm button
		// is found by the CONFIRM id.
		ShadowDialog.getLatestDialog().findViewById(SdkDialog.CONFIRM).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Billing is unpaid from setUp, so confirming ends in the failure toast.
		assertEquals("支付失败 订单:30000001 代码:1101", ShadowToast.getTextOfLatestToast());
		// plugin_pay_content reports the last payment result again, with 验证结果: in front.
		assertEquals("验证结果:支付失败 订单:30000001 代码:1101", click(R.string.plugin_pay_content));
	}

	@Test
	public void sendsTheEventFields() throws Exception {
		// AsyncTasks run on the calling thread, so the statistics request has reached
		// StandInServer by the time click returns.
		StandInServer.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		((EditText) activity.findViewById(R.string.plugin_login_account)).setText("open_shop");
		((EditText) activity.findViewById(R.string.plugin_login_password)).setText("12");
		// The account and password fields are sent as event_id and event_value.
		click(R.string.plugin_cancel);
		assertTrue(StandInServer.requests.stream()
				.anyMatch(r -> r.contains("event_id=open_shop") && r.contains("event_value=12")));
	}

	@Test
	public void logsInThroughTheDialog() {
		// Before login, rank and achievement give the same message, while showTool gives a
		// different one.
		assertEquals("用户未登录,请先登录!", click(R.string.plugin_rank));
		assertEquals("用户未登录,请先登录!", click(R.string.plugin_achievement));
		assertEquals("用户未登录!", click(R.string.plugin_showTool));
		click(R.string.plugin_pay);
		// Cancelling does not log in, so the next plugin_pay click opens the login dialog again.
		assertEquals("已取消登录", answer(AlertDialog.BUTTON_NEGATIVE));
		click(R.string.plugin_pay);
		// An empty phone is refused and the user stays logged out, which is why the dialog opens
		// once more.
		assertEquals("用户名和手机号不能为空!", answer(AlertDialog.BUTTON_POSITIVE, "ann", ""));
		click(R.string.plugin_pay);
		assertEquals("登录成功:ann", answer(AlertDialog.BUTTON_POSITIVE, "ann", "13800000000"));
		// Once a user is logged in, plugin_pay only shows a toast instead of opening the dialog.
		assertEquals("用户已登录!", click(R.string.plugin_pay));
	}

	@Test
	public void uploadsScoresAndShowsTheLeaderboardHighestFirst() {
		BillingPlus.getInstance().login(activity, "bob", "13900000000");
		// achievement shows the leaderboard, which is empty before any score upload.
		assertEquals("排行榜暂无数据", click(R.string.plugin_achievement));
		click(R.string.plugin_rank);
		// A score that is not a number is refused before any upload.
		assertEquals("分数必须是数字!", answer(AlertDialog.BUTTON_POSITIVE, "many"));
		click(R.string.plugin_rank);
		assertEquals("分数上传成功:50", answer(AlertDialog.BUTTON_POSITIVE, "50"));
		// Logging in as ann makes her the current user, so the 80 uploaded next goes under her
		// name.
		BillingPlus.getInstance().login(activity, "ann", "13800000000");
		click(R.string.plugin_rank);
		answer(AlertDialog.BUTTON_POSITIVE, "80");
		click(R.string.plugin_rank);
		// A cancelled upload leaves the board unchanged.
		assertEquals("已取消上传分数", answer(AlertDialog.BUTTON_NEGATIVE));
		// The board lists the highest score first, one numbered line each, so ann's 80 comes
		// before bob's 50.
		assertEquals("排行榜:\n1. ann 80\n2. bob 50", click(R.string.plugin_achievement));
	}

	@Test
	public void makesANewRandomUserNameEachTime() {
		String first = click(R.string.plugin_center);
		// The name is "user" followed by six digits.
		assertTrue(first.matches("生成随机用户名:user\\d{6}"));
		assertNotEquals(first, click(R.string.plugin_center));
	}

	@Test
	public void changesThePhone() {
		BillingPlus.getInstance().login(activity, "ann", "13800000000");
		click(R.string.plugin_showTool);
		// The phone dialog's view begins by showing the current phone.
		assertTrue(com.selvomex.ttdm.TestViews.text(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView())
				.startsWith("原手机号:13800000000"));
		// An empty phone is refused, and the dialog has to be opened again for each answer.
		assertEquals("手机号不能为空!", answer(AlertDialog.BUTTON_POSITIVE, ""));
		click(R.string.plugin_showTool);
		assertEquals("已取消修改手机号", answer(AlertDialog.BUTTON_NEGATIVE));
		click(R.string.plugin_showTool);
		assertEquals("手机号已修改为:13900000000", answer(AlertDialog.BUTTON_POSITIVE, "13900000000"));
		// The new phone is stored on the current user.
		assertEquals("13900000000", BillingPlus.getInstance().getCurrentUser(activity).getPhone());
	}
}
