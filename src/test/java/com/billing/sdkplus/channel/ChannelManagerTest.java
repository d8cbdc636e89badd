/*
 * Checks how ChannelUtil maps the SIM operator code to a carrier type and how ChannelManager.pay
 * routes on that type. The operator is set on Robolectric's TelephonyManager shadow. Types 2 and 3
 * finish at once through the callback, while types 1 and 4 open the pay dialog.
 */
package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.billing.sdkplus.util.ChannelUtil;
import com.selvomex.ttdm.TestViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Billing;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {
	private Activity activity;

	@Before
	public void setUp() {
		Billing.setPaid(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void simOperator(String operator) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	@Test
	public void carrierTypeFollowsTheSimOperator() {
		// Each pair holds an operator code and its expected type; for example, 46001 gives 2, and
		// the empty code falls to 4 like the unlisted 46020.
		String[][] cases = { { "46000", "1" }, { "46002", "1" }, { "46007", "1" }, { "46001", "2" }, { "46006", "2" },
				{ "46003", "3" }, { "46005", "3" }, { "46011", "3" }, { "46020", "4" }, { "", "4" } };
		for (String[] c : cases) {
			simOperator(c[0]);
			// The operator code is used as the failure message, so a failing assertion names the
			// case that broke.
			assertEquals(c[0], c[1], ChannelUtil.getCarrierType(activity));
		}
	}

	@Test
	public void unicomAndEgamePayAtOnceOnTheWhiteListedChannel() {
		StringBuilder results = new StringBuilder();
		ChannelManager manager = new ChannelManager();
		for (String operator : new String[] { "46001", "46003" }) {
			simOperator(operator);
			// One manager pays twice, and the two results differ, so each call reads the SIM
			// operator again.
			manager.pay(activity, "2", "复活", (result, order, code) -> results.append(result + order + code + ";"));
		}
		// Each callback appends result, order and code with no separator between them, followed by
		// ';'.
		assertEquals("12002;125000002;", results.toString());
	}

	@Test
	public void mobileAndOtherCarriersPayThroughTheMmDialog() {
		for (String operator : new String[] { "46000", "46020" }) {
			simOperator(operator);
			// Saved so the test can show that pay opened a new dialog, rather than an earlier
			// dialog still being the latest.
			Dialog before = ShadowDialog.getLatestDialog();
			new ChannelManager().pay(activity, "3", "体力x5", (result, order, code) -> { });
			Dialog shown = ShadowDialog.getLatestDialog();
			assertNotSame(before, shown);
			assertTrue(shown.isShowing());
			// TestViews gives one line per text: the pay code row, the quantity row, then the two
			// button texts.
			assertEquals("计费代码： 30000003\n数量： 5\n确认支付\n取消\n",
					TestViews.text(shown.findViewById(android.R.id.content)));
		}
	}
}
