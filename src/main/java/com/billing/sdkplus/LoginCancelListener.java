/*
 * A cancel button that only toasts that the login was cancelled.
 */
package com.billing.sdkplus;

final class LoginCancelListener extends ToastCancelListener {

	LoginCancelListener(FeeActivity activity) {
		super(activity, "已取消登录");
	}
}
