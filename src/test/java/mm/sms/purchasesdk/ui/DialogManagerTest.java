/*
 * Shows DialogManager's dialogs on a Robolectric activity and reads each one back as its title
 * plus the TestViews text of its content. setUp stores the activity in SdkGlobal and then builds
 * the manager on it.
 */
package mm.sms.purchasesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.selvomex.ttdm.TestViews;

import mm.sms.purchasesdk.data.BillingInfo;
import mm.sms.purchasesdk.data.PayInfo;
import mm.sms.purchasesdk.utils.SdkGlobal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {
	private DialogManager manager;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkGlobal.setContext(activity);
		manager = new DialogManager(activity);
	}

	private static String shown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives the title line, then one line per row and per button text, in layout order.
		return shadowOf(dialog).getTitle() + "\n" + TestViews.text(dialog.findViewById(android.R.id.content));
	}

	@Test
	public void resultDialogShowsSuccessOrFailure() {
		manager.showResultDialog(1214);
		// startsWith and endsWith leave the rows between these two unchecked.
		assertTrue(shown().startsWith("支付成功\n结果： 购买成功！"));
		assertTrue(shown().endsWith("结果信息： 订购成功\n确定\n"));
		SdkGlobal.setResultText("支付失败");
		manager.showResultDialog(1101);
		assertEquals("支付失败\n结果： 支付失败\n结果信息： 计费失败\n确定\n", shown());
	}

	@Test
	public void otherPayLeadsToTheAlipayDialog() {
		// Builds one PayCode row by hand; its key is registered with addKey, and the item is
		// stored under that key.
		FieldItem item = new FieldItem();
		item.key = "PayCode";
		item.label = "计费代码：";
		item.mValue = "30000001";
		PayInfo payInfo = new PayInfo();
		payInfo.addKey(item.key);
		payInfo.put(item.key, item);
		manager.setBillingInfo(new BillingInfo(payInfo));
		// The other-pay dialog is built from the BillingInfo set above.
		manager.showOtherPayDialog();
		Dialog otherPay = ShadowDialog.getLatestDialog();
		otherPay.findViewById(SdkDialog.CONFIRM).performClick();
		// OtherPayDialog's own onClick closed the dialog without sending any handler message.
		assertFalse(otherPay.isShowing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlipayDialog);
		// The Alipay dialog shows the billing row, then its confirm and cancel buttons.
		assertEquals("支付宝快捷支付\n计费代码： 30000001\n确认支付\n取消\n", shown());
	}
}
