/*
 * Charges for a product through its egame pay code and tag, both read per product from DeviceInfo;
 * init and prepare do nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.util.DeviceInfo;

public final class EgameChannel extends PayChannel {
	@Override
	public void init(Activity context) {
	}

	@Override
	public void pay(Activity context, String productId, String productName, DoPayCallback listener) {
		DeviceInfo info = new DeviceInfo(context);
		// An unknown product gives "" for both settings, so the billing string becomes a single
		// space.
		pay(context, productId, productName, listener, info.getEgamePayCode(productId), info.getEgameTag(productId));
	}

	/**
	 * The tag names the item in the billing request, beside its pay code.
	 */
	public void pay(Activity context, String productId, String productName, DoPayCallback listener,
			String payCode, String tag) {
		// The billing gets pay code and tag joined by a space, e.g. "P1" and "T2" give "P1 T2".
		// The product id becomes the order and the pay code becomes the code.
		charge(payCode + " " + tag, productId, payCode, listener);
	}

	@Override
	public void prepare(Context context) {
	}
}
