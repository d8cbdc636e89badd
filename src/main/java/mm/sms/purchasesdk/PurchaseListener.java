/*
 * Called when an MM billing ends; MmPayHandler implements it.
 */
package mm.sms.purchasesdk;

public interface PurchaseListener {
	/**
	 * code is a PurchaseCode.
	 */
	void onBillingFinish(int code);
}
