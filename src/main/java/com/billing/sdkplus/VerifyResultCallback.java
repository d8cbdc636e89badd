/*
 * Shows a verification answer, prefixed "验证结果:", in the same words PayResultCallback uses for a
 * payment.
 */
package com.billing.sdkplus;

import com.billing.sdkplus.callback.DoPayCallback;

final class VerifyResultCallback implements DoPayCallback {
	private FeeActivity activity;

	VerifyResultCallback(FeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doPayResult(String result, String order, String code) {
		activity.showToast("验证结果:" + PayResultCallback.inWords(result, order, code));
	}
}
