/*
 * Charges for a product through its unicom pay code from DeviceInfo; both init forms and prepare
 * do nothing.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.util.DeviceInfo;

public final class UnicomChannel extends PayChannel {
	@Override
	public void init(Activity context) {
	}

	public void init(Context context) {
	}

	@Override
	public void pay(Activity context, String productId, String productName, DoPayCallback listener) {
		// A product without a unicom_pay_code charges with "".
		pay(context, productId, productName, listener, new DeviceInfo(context).getUnicomPayCode(productId));
	}

	public void pay(Activity context, String productId, String productName, DoPayCallback listener,
			String payCode) {
		// The product id becomes the order, and the pay code is both the billing argument and the
		// code.
		charge(payCode, productId, payCode, listener);
	}

	@Override
	public void prepare(Context context) {
	}
}
