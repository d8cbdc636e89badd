/*
 * A singleton whose pay charges with the amount as pay code, the order id as order and secondUrl
 * as code; the result reaches BillingPlus through ChannelSdk.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;

public final class Channel21Sdk extends ChannelSdk {
	private static final Channel21Sdk INSTANCE = new Channel21Sdk();

	public static Channel21Sdk getInstance() {
		return INSTANCE;
	}

	static void pay(Activity activity, String orderId, String amount, String secondUrl) {
		PayChannel.charge(amount, orderId, secondUrl, INSTANCE);
	}
}
