/*
 * Parses the raw manifest resource afresh on each construction and answers settings lookups from
 * it. An unreadable or invalid file yields an empty object, so every string getter returns "".
 * Product settings sit under "products", keyed by product id, each an object of named strings.
 */
package com.billing.sdkplus.util;

import android.content.Context;

import com.selvomex.ttdm.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's settings from res/raw/manifest. A value for an unknown product is "".
 */
public final class DeviceInfo {
	private JSONObject settings;

	public DeviceInfo(Context context) {
		try (InputStream in = context.getResources().openRawResource(R.raw.manifest)) {
			// The whole resource is read and decoded as UTF-8 before parsing.
			settings = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} catch (IOException | JSONException e) {
			settings = new JSONObject();
		}
	}

	public String getChannelId() {
		return settings.optString("channel_id");
	}

	public String getAdId() {
		return settings.optString("ad_id");
	}

	public List<String> getMmWhiteList() throws JSONException {
		// getJSONArray throws when the key is missing or not an array, unlike the opt getters.
		JSONArray array = settings.getJSONArray("mm_white_list");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	/**
	 * E.g. with {"products":{"p1":{"name":"Gold"}}}, product("p1","name") is "Gold", while
	 * product("p2","name") and product("p1","tag") are "".
	 */
	private String product(String productId, String key) {
		JSONObject product = settings.optJSONObject("products").optJSONObject(productId);
		return product == null ? "" : product.optString(key);
	}

	public String getProductName(String productId) {
		return product(productId, "name");
	}

	public String getMmPayCode(String productId) {
		return product(productId, "mm_pay_code");
	}

	public String getMmPayCount(String productId) {
		return product(productId, "mm_pay_count");
	}

	public String getUnicomPayCode(String productId) {
		return product(productId, "unicom_pay_code");
	}

	public String getEgamePayCode(String productId) {
		return product(productId, "egame_pay_code");
	}

	public String getEgameTag(String productId) {
		return product(productId, "egame_tag");
	}
}
