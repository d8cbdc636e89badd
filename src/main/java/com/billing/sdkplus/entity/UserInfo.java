/*
 * Account details read from stored JSON. parse is the only way to fill them; otherwise the fields
 * stay null.
 */
package com.billing.sdkplus.entity;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo {
	private String id;
	private String name;
	private String phone;

	/**
	 * Missing fields are empty; JSON that cannot be read gives null.
	 */
	public static UserInfo parse(String json) {
		// Empty input does not parse, which is how BillingPlus reads "no user stored".
		try {
			JSONObject object = new JSONObject(json);
			UserInfo info = new UserInfo();
			// BillingPlus.login stores only name and phone, so users it saved get an id of "".
			info.id = object.optString("id");
			info.name = object.optString("name");
			info.phone = object.optString("phone");
			return info;
		} catch (JSONException e) {
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
}
