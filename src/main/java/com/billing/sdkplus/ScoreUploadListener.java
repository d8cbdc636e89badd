/*
 * Confirm button of a score dialog: it passes the typed text to BillingPlus.uploadScore, which
 * keeps it under the current user's name, and toasts the score or an error.
 */
package com.billing.sdkplus;

import android.content.DialogInterface;
import android.widget.EditText;

import com.billing.sdkplus.plus.BillingPlus;

final class ScoreUploadListener implements DialogInterface.OnClickListener {
	private FeeActivity activity;
	private EditText scoreInput;

	ScoreUploadListener(FeeActivity activity, EditText scoreInput) {
		this.activity = activity;
		this.scoreInput = scoreInput;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String score = scoreInput.getText().toString();
		// False means the text did not parse as a long, e.g. "12a" or "".
		if (BillingPlus.getInstance().uploadScore(activity, score)) {
			activity.showToast("分数上传成功:" + score);
		} else {
			activity.showToast("分数必须是数字!");
		}
	}
}
