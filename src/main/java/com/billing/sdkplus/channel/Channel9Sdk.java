/*
 * A singleton whose pay charges with secondUrl as pay code, the order id as order and extraData as
 * code; the result reaches BillingPlus through ChannelSdk.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

public final class Channel9Sdk extends ChannelSdk {
	private static final Channel9Sdk INSTANCE = new Channel9Sdk();

	public static Channel9Sdk getInstance() {
		return INSTANCE;
	}

	static void pay(Activity activity, String orderId, String secondUrl, String extraData) {
		PayChannel.charge(secondUrl, orderId, extraData, INSTANCE);
	}
}
