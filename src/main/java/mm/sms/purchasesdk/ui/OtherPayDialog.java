/*
 * A dialog with one button that it answers itself instead of sending a message to DialogManager's
 * handler: the click closes this dialog through DialogManager, then opens the Alipay dialog.
 */
package mm.sms.purchasesdk.ui;

import android.content.Context;
import android.view.View;

final class OtherPayDialog extends SdkDialog {

	OtherPayDialog(Context context, DialogLayout layout, DialogManager manager) {
		this(context, layout, 0, manager);
	}

	OtherPayDialog(Context context, DialogLayout layout, int theme, DialogManager manager) {
		super(context, layout, theme, manager);
		addButton(CONFIRM, "支付宝快捷支付");
	}

	@Override
	public void onClick(View v) {
		manager.dismissOtherPayDialog();
		manager.showAlipayDialog();
	}
}
