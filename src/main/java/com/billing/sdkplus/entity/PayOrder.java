/*
 * Holds one order: five fields fixed at construction, plus an order id and notify URL that stay
 * null until their setters run.
 */
package com.billing.sdkplus.entity;

/**
 * An order to create: OrderRequest sends its fields, and the server's answer sets the order id
 * and notify URL.
 */
public final class PayOrder {
	private final String productId;
	private final String amount;
	private final String uid;
	private final String uid360;
	private final String appKey;
	/**
	 * Both mutable fields start as null, so a getter called before the server's answer is applied
	 * returns null.
	 */
	private String orderId;
	private String notifyUrl;

	public PayOrder(String productId, String amount, String uid, String uid360, String appKey) {
		this.productId = productId;
		this.amount = amount;
		this.uid = uid;
		this.uid360 = uid360;
		this.appKey = appKey;
	}

	public String getProductId() {
		return productId;
	}

	public String getAmount() {
		return amount;
	}

	public String getUid() {
		return uid;
	}

	public String getUid360() {
		return uid360;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * The setters check nothing; passing null clears the value.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
