/*
 * Its one button only closes the dialog, because onClick here replaces SdkDialog's, so no message
 * reaches DialogManager's handler.
 */
package mm.sms.purchasesdk.ui;

import android.content.Context;
import android.view.View;

final class ResultDialog extends SdkDialog {

	ResultDialog(Context context, DialogLayout layout, DialogManager manager) {
		this(context, layout, 0, manager);
	}

	ResultDialog(Context context, DialogLayout layout, int theme, DialogManager manager) {
		super(context, layout, theme, manager);
		addButton(CONFIRM, "确定");
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
