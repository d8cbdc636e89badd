/*
 * Reads device facts: the SIM carrier as a one-character code, found by matching the operator
 * string against fixed operator codes, and the app's version name.
 */
package com.billing.sdkplus.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public final class ChannelUtil {

	/**
	 * The SIM operator's carrier: "1" mobile, "2" unicom, "3" telecom, "4" no card or other.
	 */
	public static String getCarrierType(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// String.valueOf turns a null operator into "null", which falls to "4", as does an empty
		// string.
		String operator = String.valueOf(telephony.getSimOperator());
		switch (operator) {
		case "46000":
		case "46002":
		case "46007":
			return "1";
		case "46001":
		case "46006":
			return "2";
		case "46003":
		case "46005":
		case "46011":
			return "3";
		default:
			return "4";
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// "" when the package cannot be found.
			return "";
		}
	}
}
