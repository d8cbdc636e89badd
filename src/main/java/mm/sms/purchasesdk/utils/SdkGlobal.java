/*
 * Static values shared across the SDK: a Context, which is null until setContext runs, and a
 * result text that is never null, because setResultText stores null as an empty string.
 */
package mm.sms.purchasesdk.utils;

import android.content.Context;

public final class SdkGlobal {
	private static Context context;
	private static String resultText = "";

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		SdkGlobal.context = context;
	}

	public static String getResultText() {
		return resultText;
	}

	public static void setResultText(String text) {
		resultText = text == null ? "" : text;
	}
}
