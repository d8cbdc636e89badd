/*
 * The MM purchase result codes and their texts. 1000 and 1214 give the success text too, and any
 * other unknown code gives text such as "未知错误(5)".
 */
package mm.sms.purchasesdk;

public final class PurchaseCode {
	public static final int ORDER_OK = 1001;
	public static final int BILL_FAIL = 1101;
	public static final int USER_CANCEL = 1102;

	public static String getDescription(int code) {
		switch (code) {
		case 1000:
		case ORDER_OK:
		case 1214:
			return "订购成功";
		case BILL_FAIL:
			return "计费失败";
		case USER_CANCEL:
			return "用户取消";
		default:
			return "未知错误(" + code + ")";
		}
	}
}
