/*
 * Receives a user's account details as one UserInfo.
 */
package com.billing.sdkplus.callback;

import com.billing.sdkplus.entity.UserInfo;

public interface AccountCallback {
	void onResult(UserInfo info);
}
