/*
 * Handles the confirm button of a payment dialog. It calls the pay method of the channel SDK that
 * matches the channel code, using the order data the dialog was built with, then dismisses the
 * dialog. Channel "17" can run in two steps, tracked by the static PayChannel.payStep, which every
 * dialog shares.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class PayDialogListener implements View.OnClickListener {
	private String channelCode;
	private Activity activity;
	private String orderId;
	private String amount;
	private String extraData;
	private String secondUrl;
	private String action;
	private Dialog mAlertDialog;

	PayDialogListener(String channelCode, Activity context, String orderId, String amount, String extraData,
			String secondUrl, String action, Dialog alertDialog) {
		this.channelCode = channelCode;
		this.activity = context;
		this.orderId = orderId;
		this.amount = amount;
		this.extraData = extraData;
		this.secondUrl = secondUrl;
		this.action = action;
		this.mAlertDialog = alertDialog;
	}

	@Override
	public final void onClick(View v) {
		// Each channel takes a different subset of the stored values: "13" gets amount, "9" gets
		// secondUrl instead of amount, "21" gets both amount and secondUrl, and "17" gets neither.
		if ("13".equals(channelCode)) {
			Channel13Sdk.pay(activity, orderId, amount, extraData);
		} else if ("9".equals(channelCode)) {
			Channel9Sdk.pay(activity, orderId, secondUrl, extraData);
		} else if ("21".equals(channelCode)) {
			Channel21Sdk.pay(activity, orderId, amount, secondUrl);
		} else if ("17".equals(channelCode)) {
			// first pass of a two-step payment: move to step 2 and restart the flow
			if (action.equals("2") && PayChannel.payStep == 1) {
				PayChannel.payStep = 2;
				PayChannel.startPay(activity, secondUrl, amount, extraData, orderId, "17");
			} else {
				Channel17Sdk.pay(activity, orderId, extraData);
			}
		}
		// The dialog is dismissed after every branch, including an unknown channel code where no
		// payment call is made.
		mAlertDialog.dismiss();
	}
}
