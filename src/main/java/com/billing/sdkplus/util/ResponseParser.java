/*
 * Gets the "code" value of a JSON response as text, throwing when it is absent.
 */
package com.billing.sdkplus.util;

import org.json.JSONException;

public final class ResponseParser {

	public static String getCode(String response) throws JSONException {
		return JsonUtil.getString(response, "code");
	}
}
