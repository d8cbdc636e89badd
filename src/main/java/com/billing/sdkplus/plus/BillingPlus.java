/*
 * Singleton facade for the app. It routes a product payment to ChannelManager with itself as
 * callback, so every result passes through doPayResult, which keeps it for verify, resets payStep
 * and forwards it to the app's callback. Accounts and scores live in two private SharedPreferences
 * files, and statistics go out as GET requests. load sets the application context and the unicom
 * channel; init sets logging and the channels. exit drops the app callback, so later results are
 * only stored.
 */
package com.billing.sdkplus.plus;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.billing.sdkplus.callback.DoPayCallback;
import com.billing.sdkplus.callback.LeaderboardCallback;
import com.billing.sdkplus.channel.ChannelManager;
import com.billing.sdkplus.channel.PayChannel;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.util.ChannelUtil;
import com.billing.sdkplus.util.DeviceInfo;
import com.billing.sdkplus.util.HttpTask;
import com.billing.sdkplus.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * The SDK's facade: every channel's payment result passes through doPayResult.
 */
public final class BillingPlus implements DoPayCallback {
	static final String TAG = BillingPlus.class.getName();
	private static final String STATICS_URL = "https://pcgamesdk.example/?ct=statics&ac=index";
	private static final BillingPlus INSTANCE = new BillingPlus();

	private final ChannelManager channelManager = new ChannelManager();
	private final Random random = new Random();
	private Context context;
	private DoPayCallback callback;
	/**
	 * Before any payment, verify answers "1" with an empty order and code.
	 */
	private String[] lastResult = { "1", "", "" };

	public static BillingPlus getInstance() {
		return INSTANCE;
	}

	public void load(Context context) {
		// Keeps the application context, which outlives any activity.
		this.context = context.getApplicationContext();
		channelManager.initUnicom(this.context);
	}

	public void init(Activity activity, boolean debug) {
		Logger.setEnabled(debug);
		channelManager.init(activity);
	}

	public void doPay(Activity activity, String productId, DoPayCallback callback) {
		// Only the latest callback is kept; starting a second payment before the first answers
		// sends both results to the second callback.
		this.callback = callback;
		// The product name comes from the manifest and is "" for an unknown product.
		channelManager.pay(activity, productId, new DeviceInfo(activity).getProductName(productId), this);
	}

	@Override
	public void doPayResult(String result, String order, String code) {
		Logger.debug(TAG, "doPayResult result=" + result + ",order=" + order + ",code=" + code);
		lastResult = new String[] { result, order, code };
		// Resets the two-step state whatever the result, so the next payment starts at step 1.
		PayChannel.payStep = 1;
		// Null before doPay or after exit; the result is still stored for verify.
		if (callback != null) {
			callback.doPayResult(result, order, code);
		}
	}

	/**
	 * Answers with the last payment's result.
	 */
	public void verify(Activity activity, DoPayCallback callback) {
		// Synchronous, and the activity is not used: the answer is only the last stored result.
		callback.doPayResult(lastResult[0], lastResult[1], lastResult[2]);
	}

	public void staticsExtrasEvents(Activity activity, String id, String value) {
		DeviceInfo info = new DeviceInfo(activity);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("event_id", id);
		params.put("event_value", value);
		params.put("channel_id", info.getChannelId());
		params.put("ad_id", info.getAdId());
		params.put("version", ChannelUtil.getVersionName(activity));
		// Null values are dropped from the query; the answer is only logged by StaticsCallback.
		new HttpTask().requestWithParams(new StaticsCallback(), params, STATICS_URL);
	}

	private static SharedPreferences account(Context context) {
		return context.getSharedPreferences("billing_plus_account", Context.MODE_PRIVATE);
	}

	private static SharedPreferences scores(Context context) {
		return context.getSharedPreferences("billing_plus_scores", Context.MODE_PRIVATE);
	}

	public boolean isLoggedIn(Activity activity) {
		return getCurrentUser(activity) != null;
	}

	public UserInfo getCurrentUser(Activity activity) {
		// A missing key gives "", which fails to parse and yields null, that is, not logged in.
		return UserInfo.parse(account(activity).getString("user", ""));
	}

	public boolean login(Activity activity, String name, String phone) {
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
			return false;
		}
		Map<String, String> user = new HashMap<String, String>();
		user.put("name", name);
		user.put("phone", phone);
		// Replaces any stored user, and apply writes in the background. The stored JSON holds only
		// name and phone.
		account(activity).edit().putString("user", new JSONObject(user).toString()).apply();
		return true;
	}

	public boolean modifyPhone(Activity activity, String phone) {
		UserInfo user = getCurrentUser(activity);
		// Keeps the stored name and rewrites the whole entry; false when nobody is stored or phone
		// is empty.
		return user != null && login(activity, user.getName(), phone);
	}

	public boolean uploadScore(Activity activity, String score) {
		UserInfo user = getCurrentUser(activity);
		try {
			// Needs a logged-in user, since the key is that user's name. A later upload overwrites
			// that user's score; e.g. "42" stores 42L.
			scores(activity).edit().putLong(user.getName(), Long.parseLong(score)).apply();
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	public void getLeaderboard(Activity activity, LeaderboardCallback callback) {
		// Every value in the scores file is a long written by uploadScore.
		Map<String, Long> all = (Map<String, Long>) scores(activity).getAll();
		List<Map.Entry<String, Long>> rows = new ArrayList<Map.Entry<String, Long>>(all.entrySet());
		// Highest score first; e.g. a:70, b:90 gives rows b then a.
		rows.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		callback.onResult(rows);
	}

	public String randUserName() {
		// nextInt(900000) is 0 to 899999, so names run from "user100000" to "user999999", always
		// six digits.
		return "user" + (100000 + random.nextInt(900000));
	}

	/**
	 * The lifecycle hooks only write a debug line, which shows only when init turned debug on.
	 */
	public void onResume(Activity activity) {
		Logger.debug(TAG, "onResume " + activity.getClass().getSimpleName());
	}

	public void onPause(Activity activity) {
		Logger.debug(TAG, "onPause " + activity.getClass().getSimpleName());
	}

	public void exit(Activity activity) {
		// Later results are still stored for verify but reach no app callback.
		callback = null;
	}
}
