/*
 * One row of a purchase dialog; SdkDialog.setData shows label and mValue, joined by a space, and
 * never key.
 */
package mm.sms.purchasesdk.ui;

public class FieldItem {
	public String key;
	public String label;
	public String mValue;
}
