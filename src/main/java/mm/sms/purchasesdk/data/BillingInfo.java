/*
 * Wraps one PayInfo, fixed at construction, for DialogManager.setBillingInfo.
 */
package mm.sms.purchasesdk.data;

public class BillingInfo {
	private final PayInfo payInfo;

	public BillingInfo(PayInfo payInfo) {
		this.payInfo = payInfo;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}
}
