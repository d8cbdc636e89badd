/*
 * The channel singletons pass themselves as the DoPayCallback. Each charge result therefore
 * reaches BillingPlus.doPayResult, which resets payStep and tells the app.
 */
package com.billing.sdkplus.channel;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.plus.BillingPlus;

/**
 * What the channel 13, 9, 21 and 17 classes share: their results go on to BillingPlus.
 */
public abstract class ChannelSdk implements DoPayCallback {

	/**
	 * final, so no channel can change this hand-off.
	 */
	@Override
	public final void doPayResult(String result, String orderId, String extraData) {
		BillingPlus.getInstance().doPayResult(result, orderId, extraData);
	}
}
