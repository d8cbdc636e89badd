/*
 * Interprets the order server's reply for OrderRequest. A code of "0" means success: the data
 * object's order_id and notify_url are written into the PayOrder, which is then passed to the
 * callback. Any other code, malformed JSON or a transport failure yields null, and every outcome
 * clears the owner's task.
 */
package com.billing.sdkplus.order;

import com.billing.sdkplus.callback.OrderCallback;
import com.billing.sdkplus.callback.ResponseCallback;
import com.billing.sdkplus.entity.PayOrder;
import com.billing.sdkplus.util.JsonUtil;
import com.billing.sdkplus.util.Logger;
import com.billing.sdkplus.util.ResponseParser;

import org.json.JSONException;

final class OrderResponseHandler implements ResponseCallback{
	private OrderRequest owner;
	private PayOrder order;
	private OrderCallback callback;

	OrderResponseHandler(OrderRequest owner, PayOrder payOrder, OrderCallback callback) {
		this.owner = owner;
		this.order = payOrder;
		this.callback = callback;
	}
	
	@Override
	public final void onSuccess(String response) {
		Logger.debug(OrderRequest.TAG, "onResponse=" + response);
		try {
			// ResponseParser extracts the code. If it or any later JsonUtil lookup throws
			// JSONException, the catch below reports null instead.
			String code = ResponseParser.getCode(response);
			if ("0".equals(code)) {
				Logger.debug(OrderRequest.TAG,
						"获取信息成功,返回码为0,获取订单ID成功!");
				String data = JsonUtil.getString(response, "data");
				String subOrderId = JsonUtil.getString(data, "order_id");
				String notifyUrl = JsonUtil.getString(data, "notify_url");
				// The PayOrder given to createOrder is updated in place and passed back, so the
				// caller sees the server's order id on its own object.
				order.setOrderId(subOrderId);
				order.setNotifyUrl(notifyUrl);
				callback.onResult(order);

			} else {
				Logger.debug(OrderRequest.TAG, "获取订单失败!");
				callback.onResult(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.debug(OrderRequest.TAG, "数据格式错误!");
			callback.onResult(null);
		}
		// Runs after the callback in the success, error-code and JSON-error paths.
		owner.task = null;
	}

	@Override
	public final void onFailure() {
		callback.onResult(null);
		owner.task = null;
	}
}
