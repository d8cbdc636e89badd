/*
 * A dialog with the layout's title and size and no buttons, so nothing in it sends a message to
 * DialogManager's handler.
 */
package mm.sms.purchasesdk.ui;

import android.content.Context;

final class ProgressDialog extends SdkDialog {

	ProgressDialog(Context context, DialogLayout layout, DialogManager manager) {
		this(context, layout, 0, manager);
	}

	ProgressDialog(Context context, DialogLayout layout, int theme, DialogManager manager) {
		super(context, layout, theme, manager);
	}
}
