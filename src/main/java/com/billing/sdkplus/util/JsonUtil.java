/*
 * Reads one value from JSON object text; invalid JSON or a missing key throws JSONException.
 */
package com.billing.sdkplus.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

	/**
	 * The value under key, as text; an object comes back as its JSON.
	 */
	public static String getString(String json, String key) throws JSONException {
		return new JSONObject(json).getString(key);
	}
}
