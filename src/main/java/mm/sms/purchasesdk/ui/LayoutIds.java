/*
 * Names the six dialogs by their index into LayoutLoader's title table, and keeps the window size
 * that init sets, which LayoutLoader gives every dialog.
 */
package mm.sms.purchasesdk.ui;

import android.view.ViewGroup;

public final class LayoutIds {
	public static final int PAY = 0;
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_FAILURE = 2;
	public static final int PROGRESS = 3;
	public static final int OTHER_PAY = 4;
	public static final int ALIPAY = 5;

	public static final int DEFAULT_SET = 0;
	/** A style is the dialogs' window size. */
	public static final int DEFAULT_STYLE = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * LayoutLoader.load uses this one value for both width and height; it stays WRAP_CONTENT until
	 * init runs.
	 */
	static int style = DEFAULT_STYLE;

	/**
	 * There is one layout set; the style is kept for LayoutLoader.
	 */
	public static void init(int layoutSet, int layoutStyle) {
		style = layoutStyle;
	}
}
