/*
 * A cancel button that only toasts that the score upload was cancelled.
 */
package com.billing.sdkplus;

final class ScoreCancelListener extends ToastCancelListener {

	ScoreCancelListener(FeeActivity activity) {
		super(activity, "已取消上传分数");
	}
}
