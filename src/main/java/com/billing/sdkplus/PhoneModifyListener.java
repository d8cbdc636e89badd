/*
 * Confirm button of a phone dialog: it passes the typed number to BillingPlus.modifyPhone and
 * toasts the new number or an error.
 */
package com.billing.sdkplus;

import android.content.DialogInterface;
import android.widget.EditText;

import com.billing.sdkplus.plus.BillingPlus;

final class PhoneModifyListener implements DialogInterface.OnClickListener {
	private FeeActivity activity;
	private EditText phoneInput;

	PhoneModifyListener(FeeActivity activity, EditText phoneInput) {
		this.activity = activity;
		this.phoneInput = phoneInput;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String phone = phoneInput.getText().toString();
		// modifyPhone gives false when no user is stored or the number is empty, and both cases
		// end in the same toast.
		if (BillingPlus.getInstance().modifyPhone(activity, phone)) {
			activity.showToast("手机号已修改为:" + phone);
		} else {
			activity.showToast("手机号不能为空!");
		}
	}
}
