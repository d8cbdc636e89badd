/*
 * Debug logging behind one global flag, off until BillingPlus.init passes debug as true.
 */
package com.billing.sdkplus.util;

import android.util.Log;

public final class Logger {
	private static boolean enabled;

	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}
}
