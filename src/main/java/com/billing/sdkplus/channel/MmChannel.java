/*
 * Builds and shows an MM pay dialog that lists a pay code and count, and hands the dialog's
 * buttons and its end result to one MmPayHandler. The product form reads mm_pay_code and
 * mm_pay_count from DeviceInfo and calls the code form. The listener hears nothing until the user
 * confirms or cancels, and then hears it on the main thread.
 */
package com.billing.sdkplus.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.util.DeviceInfo;

import mm.sms.purchasesdk.data.BillingInfo;
import mm.sms.purchasesdk.data.PayInfo;
import mm.sms.purchasesdk.ui.DialogManager;
import mm.sms.purchasesdk.ui.FieldItem;
import mm.sms.purchasesdk.utils.SdkGlobal;

/**
 * Pays through the MM purchase dialogs; MmPayHandler answers their buttons.
 */
public final class MmChannel extends PayChannel {

	@Override
	public void init(Activity context) {
		// SdkGlobal keeps the context for the dialog classes; pay sets it again itself.
		SdkGlobal.setContext(context);
	}

	@Override
	public void pay(Activity context, String productId, String productName, DoPayCallback listener) {
		DeviceInfo info = new DeviceInfo(context);
		// mm_pay_count must be digits, since Integer.valueOf parses it before it is unboxed to
		// int.
		pay(context, info.getMmPayCode(productId), Integer.valueOf(info.getMmPayCount(productId)), listener);
	}

	/**
	 * Shows the pay dialog with the pay code and count. It needs no init.
	 */
	public void pay(Activity activity, String payCode, int count, DoPayCallback listener) {
		SdkGlobal.setContext(activity);
		PayInfo payInfo = new PayInfo();
		// Rows show in the order they are added: pay code first, then count.
		add(payInfo, "PayCode", "计费代码：", payCode);
		add(payInfo, "Count", "数量：", String.valueOf(count));
		DialogManager manager = new DialogManager(activity);
		manager.setBillingInfo(new BillingInfo(payInfo));
		// One object serves both roles: Handler callback for the button messages and purchase
		// listener for the final code.
		MmPayHandler payHandler = new MmPayHandler(manager, payCode, listener);
		// A main-looper handler, so the button messages and the charge they start run on the UI
		// thread.
		manager.setHandler(new Handler(Looper.getMainLooper(), payHandler));
		manager.setPurchaseListener(payHandler);
		manager.showPayDialog();
	}

	/**
	 * addKey fixes the row order and put holds the item. Calling only addKey leaves a null row in
	 * getItems; calling only put leaves the row out.
	 */
	private static void add(PayInfo payInfo, String key, String label, String value) {
		FieldItem item = new FieldItem();
		item.key = key;
		item.label = label;
		item.mValue = value;
		payInfo.addKey(key);
		payInfo.put(key, item);
	}

	@Override
	public void prepare(Context context) {
	}
}
