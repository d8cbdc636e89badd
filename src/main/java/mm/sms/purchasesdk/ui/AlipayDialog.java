/*
 * A PayDialog variant; the short constructor passes theme 0.
 */
package mm.sms.purchasesdk.ui;

import android.content.Context;

final class AlipayDialog extends PayDialog {

	AlipayDialog(Context context, DialogLayout layout, DialogManager manager) {
		this(context, layout, 0, manager);
	}

	AlipayDialog(Context context, DialogLayout layout, int theme, DialogManager manager) {
		super(context, layout, theme, manager);
	}
}
