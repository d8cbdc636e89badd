/*
 * Base of the pay channels, plus shared static helpers: startPay fetches a payment page and shows
 * its dialog, charge bills a pay code and reports at once, and reportStatus sends a statistics
 * event. payStep is global state shared by all channels and payments.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.plus.BillingPlus;
import com.billing.sdkplus.util.HttpTask;

import standin.Billing;

public abstract class PayChannel {

	/** 1, or 2 while a two-step payment shows its second page; BillingPlus sets it back to 1. */
	public static int payStep = 1;

	public abstract void init(Activity context);

	public abstract void pay(Activity context, String productId, String productName, DoPayCallback listener);

	public abstract void prepare(Context context);

	/**
	 * Fetches the payment page at url and shows its dialog (PayPageCallback). A page that cannot
	 * be fetched ends the payment as "1".
	 */
	public static void startPay(Activity activity, String url, String amount, String extraData, String orderId,
			String channelCode) {
		// A fresh HttpTask per call, since an AsyncTask runs only once; the page answer arrives on
		// the main thread.
		new HttpTask().requestUrl(new PayPageCallback(activity, amount, extraData, orderId, channelCode), url);
	}

	/**
	 * Sends a "pay_status" statistics event with status as its value.
	 */
	public static void reportStatus(Activity activity, String status) {
		BillingPlus.getInstance().staticsExtrasEvents(activity, "pay_status", status);
	}

	/**
	 * Asks the billing for payCode and gives the listener "0" when paid, else "1".
	 */
	static void charge(String payCode, String order, String code, DoPayCallback listener) {
		// Synchronous: the listener is called exactly once, on the caller's thread, before charge
		// returns.
		listener.doPayResult(Billing.charge(payCode) ? "0" : "1", order, code);
	}
}
