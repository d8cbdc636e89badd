/*
 * Receives the HTTP result of a UserInfoFetcher request and hands the AccountCallback a parsed
 * UserInfo, or null on failure. It then clears the fetcher's task field.
 */
package com.billing.sdkplus.account;

import com.billing.sdkplus.callback.AccountCallback;
import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.entity.UserInfo;
import com.billing.sdkplus.util.Logger;

final class UserInfoCallback implements ResponseCallback{
	private UserInfoFetcher fetcher;
	private AccountCallback callback;

	UserInfoCallback(UserInfoFetcher fetcher, AccountCallback callback) {
		this.fetcher = fetcher;
		this.callback = callback;
	}
	
	@Override
	public final void onSuccess(String response) {
		Logger.debug(UserInfoFetcher.TAG, "onResponse=" + response);
		UserInfo info = UserInfo.parse(response);
		callback.onResult(info);
		// task is cleared after the callback runs, in both outcomes, so a later requestUserInfo
		// has nothing left to cancel.
		fetcher.task = null;
	}

	@Override
	public final void onFailure() {
		callback.onResult(null);
		fetcher.task = null;
	}
}
