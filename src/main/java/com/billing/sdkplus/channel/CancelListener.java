/*
 * Handles a cancelled payment dialog. For a known channel code it reports result "2" with the
 * order id and extra data to that channel's SDK singleton, and it always reports status "2"
 * through PayChannel.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
	private String channelCode;
	private Activity activity;
	private String orderId;
	private String extraData;

	CancelListener(String channelCode, Activity context, String orderId, String extraData) {
		this.channelCode = channelCode;
		this.activity = context;
		this.orderId = orderId;
		this.extraData = extraData;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// Only channel "13" also finishes the activity, and it does so before its result is
		// reported. An unknown code skips the per-channel call but still reaches reportStatus
		// below.
		if ("13".equals(channelCode)) {
			activity.finish();
			Channel13Sdk.getInstance().doPayResult("2", orderId, extraData);
		} else if ("9".equals(channelCode)) {
			Channel9Sdk.getInstance().doPayResult("2", orderId, extraData);
		} else if ("21".equals(channelCode)) {
			Channel21Sdk.getInstance().doPayResult("2", orderId, extraData);
		} else if ("17".equals(channelCode)) {
			Channel17Sdk.getInstance().doPayResult("2", orderId, extraData);
		}
		PayChannel.reportStatus(activity, "2");
	}
	
}
