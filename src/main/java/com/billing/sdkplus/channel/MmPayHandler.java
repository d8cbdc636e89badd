/*
 * Drives one MM pay dialog after it is shown. A CANCEL message closes every dialog and reports
 * USER_CANCEL. Any other message charges the pay code, shows the result dialog and reports
 * ORDER_OK or BILL_FAIL. Reports go through the manager's purchase listener, which MmChannel sets
 * to this same object, so onBillingFinish maps the code and calls the app's listener once per
 * message.
 */
package com.billing.sdkplus.channel;

import android.os.Handler;
import android.os.Message;

import com.billing.sdkplus.callback.DoPayCallback;

import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.PurchaseListener;
import mm.sms.purchasesdk.ui.DialogManager;
import mm.sms.purchasesdk.ui.SdkDialog;
import mm.sms.purchasesdk.utils.SdkGlobal;

import standin.Billing;

/**
 * Answers the MM dialogs' confirm and cancel: confirm bills through the progress and result
 * dialogs, and the purchase listener turns the code into "0", "1" or "2".
 */
final class MmPayHandler implements Handler.Callback, PurchaseListener {
	private DialogManager manager;
	private String payCode;
	private DoPayCallback listener;

	MmPayHandler(DialogManager manager, String payCode, DoPayCallback listener) {
		this.manager = manager;
		this.payCode = payCode;
		this.listener = listener;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == SdkDialog.CANCEL) {
			manager.dismissAll();
			manager.getPurchaseListener().onBillingFinish(PurchaseCode.USER_CANCEL);
			return true;
		}
		// Every message other than CANCEL counts as a confirm.
		manager.dismissPayDialog();
		manager.dismissAlipayDialog();
		manager.showProgressDialog();
		// The charge runs synchronously on the handler's thread, between the progress dialog's
		// show and dismiss.
		boolean paid = Billing.charge(payCode);
		manager.dismissProgressDialog();
		int code = paid ? PurchaseCode.ORDER_OK : PurchaseCode.BILL_FAIL;
		SdkGlobal.setResultText(paid ? "支付成功" : "支付失败");
		manager.showResultDialog(code);
		manager.getPurchaseListener().onBillingFinish(code);
		return true;
	}

	@Override
	public final void onBillingFinish(int code) {
		// E.g. 1001 gives "0", 1102 gives "2", and 1101 or any other code gives "1". The order is
		// the pay code and the code is the number as text, e.g. "1101".
		String result = code == PurchaseCode.ORDER_OK ? "0" : code == PurchaseCode.USER_CANCEL ? "2" : "1";
		listener.doPayResult(result, payCode, String.valueOf(code));
	}
}
