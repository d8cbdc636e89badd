/*
 * Base for the dialogs' cancel buttons; subclasses differ only in the message they hand to the
 * constructor.
 */
package com.billing.sdkplus;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: it only says what was cancelled.
 */
class ToastCancelListener implements DialogInterface.OnClickListener {
	private FeeActivity activity;
	private String message;

	ToastCancelListener(FeeActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	/**
	 * dialog and which are ignored, so any button wired to this shows the same message.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.showToast(message);
	}
}
