/*
 * Receives an HTTP answer: the body on success, nothing on failure. HttpTask calls exactly one of
 * the two per request.
 */
package com.billing.sdkplus.callback;

public interface ResponseCallback {
	void onSuccess(String response);

	void onFailure();
}
