/*
 * Builds each dialog's DialogLayout, taking the title from TITLES by id and LayoutIds.style as
 * both width and height.
 */
package mm.sms.purchasesdk.ui;

import android.content.Context;

/**
 * Gives each of LayoutIds' dialogs its title, at the size of the style that LayoutIds.init set.
 */
public class LayoutLoader {
	/**
	 * The order must match LayoutIds' ids 0 to 5; any other id throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] TITLES = { "确认支付", "支付成功", "支付失败", "正在支付，请稍候…", "其他支付方式", "支付宝快捷支付" };

	public LayoutLoader(Context context) {
	}

	public DialogLayout load(int id) {
		return new DialogLayout(LayoutIds.style, LayoutIds.style, TITLES[id]);
	}
}
