/*
 * The confirm-and-cancel dialog; both buttons go through SdkDialog.onClick, which sends CONFIRM or
 * CANCEL to DialogManager's handler.
 */
package mm.sms.purchasesdk.ui;

import android.content.Context;

class PayDialog extends SdkDialog {

	PayDialog(Context context, DialogLayout layout, DialogManager manager) {
		// With theme 0, Dialog uses the context's default dialog theme.
		this(context, layout, 0, manager);
	}

	PayDialog(Context context, DialogLayout layout, int theme, DialogManager manager) {
		super(context, layout, theme, manager);
		addButton(CONFIRM, "确认支付");
		addButton(CANCEL, "取消");
	}
}
