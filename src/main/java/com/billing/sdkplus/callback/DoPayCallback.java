/*
 * Each channel decides what it passes as order and code beside the result.
 */
package com.billing.sdkplus.callback;

/**
 * A payment's result: "0" paid, "1" failed, "2" cancelled.
 */
public interface DoPayCallback {
	void doPayResult(String result, String order, String code);
}
