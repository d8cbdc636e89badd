/*
 * Fetches user info for an access token using one HttpTask at a time. Each new request cancels the
 * previous task, and UserInfoCallback parses the reply and resets task to null.
 */
package com.billing.sdkplus.account;

import com.billing.sdkplus.callback.AccountCallback;
import com.billing.sdkplus.util.HttpTask;
import com.billing.sdkplus.util.Logger;

public class UserInfoFetcher {
	static final String TAG = UserInfoFetcher.class.getName();
	private static final String USER_INFO_URL = "https://openapi.360.cn/user/me.json?access_token=";
	HttpTask task;

	public static UserInfoFetcher newInstance() {
		return new UserInfoFetcher();
	}

	private boolean cancelRequest() {
		return task != null ? task.cancel(true) : false;
	}

	public final void requestUserInfo(final String token, AccountCallback callback) {
		// The token is appended as it is to the query string.
		final String url = USER_INFO_URL + token;
		// Cancelling the pending task first means a second call replaces the earlier request
		// instead of running beside it.
		if (task != null) {
			task.cancel(true);
		}
		task = new HttpTask();
		task.requestUrl(new UserInfoCallback(this,callback),url);
		// the access token is left out of the log
		Logger.debug(TAG, "url=" + USER_INFO_URL);
	}

}
