/*
 * Receives one PayOrder through onResult.
 */
package com.billing.sdkplus.callback;

import com.billing.sdkplus.entity.PayOrder;

public interface OrderCallback {
	void onResult(PayOrder order);
}
