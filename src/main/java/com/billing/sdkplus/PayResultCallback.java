/*
 * Shows a payment result as a toast; inWords is also used by VerifyResultCallback.
 */
package com.billing.sdkplus;

import com.billing.sdkplus.callback.DoPayCallback;

final class PayResultCallback implements DoPayCallback {
	private FeeActivity activity;

	PayResultCallback(FeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doPayResult(String result, String order, String code) {
		activity.showToast(inWords(result, order, code));
	}

	/**
	 * "0" reads as paid, "2" as cancelled and anything else as failed; e.g. ("2","o1","1102")
	 * gives "支付取消 订单:o1 代码:1102".
	 */
	static String inWords(String result, String order, String code) {
		String words = "0".equals(result) ? "支付成功" : "2".equals(result) ? "支付取消" : "支付失败";
		return words + " 订单:" + order + " 代码:" + code;
	}
}
