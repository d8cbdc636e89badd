/*
 * Sink for statistics answers: both outcomes only write a debug line, which Logger drops unless
 * init turned debug on.
 */
package com.billing.sdkplus.plus;

import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.util.Logger;

/**
 * The statistics server's answer is only logged.
 */
final class StaticsCallback implements ResponseCallback {

	@Override
	public final void onSuccess(String response) {
		Logger.debug(BillingPlus.TAG, "statics onResponse=" + response);
	}

	@Override
	public final void onFailure() {
		Logger.debug(BillingPlus.TAG, "statics request failed");
	}
}
