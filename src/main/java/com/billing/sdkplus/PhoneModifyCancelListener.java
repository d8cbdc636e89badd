/*
 * A cancel button that only toasts that the phone change was cancelled.
 */
package com.billing.sdkplus;

final class PhoneModifyCancelListener extends ToastCancelListener {

	PhoneModifyCancelListener(FeeActivity activity) {
		super(activity, "已取消修改手机号");
	}
}
