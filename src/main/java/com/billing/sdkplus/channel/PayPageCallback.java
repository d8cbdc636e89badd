/*
 * Builds, on the main thread, the payment dialog for a fetched page: a text with the amount and a
 * pay button. The button's listener gets the page's secondurl and action together with the order
 * data. Cancelling the dialog goes to a cancel listener with the order data. Unreadable JSON or a
 * failed fetch reports "1" to BillingPlus, so the app still gets a result.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.plus.BillingPlus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the payment page's dialog: the amount and a pay button. The page's JSON gives action and
 * secondurl.
 */
final class PayPageCallback implements ResponseCallback {
	private Activity activity;
	private String amount;
	private String extraData;
	private String orderId;
	private String channelCode;

	PayPageCallback(Activity activity, String amount, String extraData, String orderId, String channelCode) {
		this.activity = activity;
		this.amount = amount;
		this.extraData = extraData;
		this.orderId = orderId;
		this.channelCode = channelCode;
	}

	@Override
	public final void onSuccess(String response) {
		JSONObject page;
		try {
			// Any body that is not a JSON object ends here as a failure.
			page = new JSONObject(response);
		} catch (JSONException e) {
			onFailure();
			return;
		}
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("支付");
		TextView text = new TextView(activity);
		text.setText("支付金额:" + amount);
		Button pay = new Button(activity);
		// button1 gives the pay button a fixed framework id.
		pay.setId(android.R.id.button1);
		pay.setText("立即支付");
		// optString gives "" when secondurl or action is absent.
		pay.setOnClickListener(new PayDialogListener(channelCode, activity, orderId, amount, extraData,
				page.optString("secondurl"), page.optString("action"), dialog));
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(text);
		layout.addView(pay);
		dialog.setContentView(layout);
		// Fires when the dialog is cancelled, e.g. by the back key, not when the pay button is
		// used.
		dialog.setOnCancelListener(new CancelListener(channelCode, activity, orderId, extraData));
		dialog.show();
	}

	@Override
	public final void onFailure() {
		// Reports "1" with the order id and extraData, the same way as a failed charge.
		BillingPlus.getInstance().doPayResult("1", orderId, extraData);
	}
}
