/*
 * A singleton whose pay charges with the amount as pay code, the order id as order and extraData
 * as code; the result reaches BillingPlus through ChannelSdk.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

public final class Channel13Sdk extends ChannelSdk {
	private static final Channel13Sdk INSTANCE = new Channel13Sdk();

	public static Channel13Sdk getInstance() {
		return INSTANCE;
	}

	static void pay(Activity activity, String orderId, String amount, String extraData) {
		PayChannel.charge(amount, orderId, extraData, INSTANCE);
	}
}
