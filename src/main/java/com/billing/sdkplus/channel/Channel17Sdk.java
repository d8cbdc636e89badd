/*
 * A singleton whose pay charges with the order id as both pay code and order, and extraData as
 * code; the result reaches BillingPlus through ChannelSdk.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

public final class Channel17Sdk extends ChannelSdk {
	private static final Channel17Sdk INSTANCE = new Channel17Sdk();

	public static Channel17Sdk getInstance() {
		return INSTANCE;
	}

	static void pay(Activity activity, String orderId, String extraData) {
		PayChannel.charge(orderId, orderId, extraData, INSTANCE);
	}
}
