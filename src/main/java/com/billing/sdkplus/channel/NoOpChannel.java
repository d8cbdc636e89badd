/*
 * A PayChannel whose init, pay and prepare all do nothing, so a pay call never invokes its
 * DoPayCallback.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.callback.DoPayCallback;

public final class NoOpChannel extends PayChannel {

	@Override
	public final void init(Activity context) {

	}

	@Override
	public final void pay(Activity context, String orderId, String amount,
			DoPayCallback listener) {
	}

	@Override
	public final void prepare(Context context) {

	}
}
