/*
 * Confirm button of a login dialog: it reads name and phone from the two fields, asks BillingPlus
 * to store them, and toasts either the name or that both fields are required.
 */
package com.billing.sdkplus;

import android.content.DialogInterface;
import android.widget.EditText;

import com.billing.sdkplus.plus.BillingPlus;

final class LoginConfirmListener implements DialogInterface.OnClickListener {
	private FeeActivity activity;
	private EditText nameInput;
	private EditText phoneInput;

	LoginConfirmListener(FeeActivity activity, EditText nameInput, EditText phoneInput) {
		this.activity = activity;
		this.nameInput = nameInput;
		this.phoneInput = phoneInput;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String name = nameInput.getText().toString();
		// login returns false only when name or phone is empty, and then it stores nothing.
		if (BillingPlus.getInstance().login(activity, name, phoneInput.getText().toString())) {
			activity.showToast("登录成功:" + name);
		} else {
			activity.showToast("用户名和手机号不能为空!");
		}
	}
}
