/*
 * Creates a payment order on the server. createOrder gathers device and order fields into query
 * parameters and sends them through a fresh HttpTask. OrderResponseHandler then either writes the
 * order id and notify URL into the same PayOrder or reports null. Each instance keeps one request:
 * a new call cancels the previous one, and the handler resets task when done.
 */
package com.billing.sdkplus.order;

import android.content.Context;

import com.billing.sdkplus.callback.OrderCallback;
import com.billing.sdkplus.entity.PayOrder;
import com.billing.sdkplus.util.ChannelUtil;
import com.billing.sdkplus.util.DeviceInfo;
import com.billing.sdkplus.util.HttpTask;
import com.billing.sdkplus.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class OrderRequest {
	static final String TAG = OrderRequest.class.getName();
	private static final String ORDER_URL = "https://pcgamesdk.example/?ct=pay_360&ac=index";

	/**
	 * The in-flight request; it is package-visible so OrderResponseHandler can clear it.
	 */
	HttpTask task;

	public static OrderRequest newInstance() {
		return new OrderRequest();
	}

	private boolean cancelRequest() {
		return task != null ? task.cancel(true) : false;
	}

	public final void createOrder(Context context, PayOrder payOrder, OrderCallback callback) {
		// Cancelling first means a second createOrder call replaces the earlier request.
		if (task != null) {
			task.cancel(true);
		}
		task = new HttpTask();

		Map<String, Object> queryParams = new HashMap<String, Object>();
		// Any exception while reading device or order fields is printed and swallowed, and the
		// request is still sent. All reads come before the first put, so if any read throws, the
		// map is sent empty.
		try {
			DeviceInfo info = new DeviceInfo(context);
			final String adId = info.getAdId();
			final String channelId = info.getChannelId();
			final String version = ChannelUtil.getVersionName(context);
			final String uidFor360 = payOrder.getUid360();
			final String amount = payOrder.getAmount();
			final String appKey = payOrder.getAppKey();
			final String uid = payOrder.getUid();
			final String productId = payOrder.getProductId();
			
			Logger.debug(TAG, "ad_id:" + adId + ",uid_360:" + uidFor360 + ",uid:" + uid +",productId:"+productId+"," 
					+ "amount:" + amount + ",app_key:" + appKey +",version:" + version +",channel_id:"+channelId);
			// Keys are the server's parameter names; each value is a string from DeviceInfo,
			// ChannelUtil or the PayOrder.
			queryParams.put("product_id",productId);
			queryParams.put("ad_id", adId);
			queryParams.put("uid_360", uidFor360);
			queryParams.put("uid", uid);	
			queryParams.put("amount", amount);
			queryParams.put("app_key", appKey);
			queryParams.put("version", version);
			queryParams.put("channel_id", channelId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		task.requestWithParams(new OrderResponseHandler(this,payOrder,callback),queryParams,ORDER_URL);
	}

}
