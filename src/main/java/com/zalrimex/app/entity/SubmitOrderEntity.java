/*
 * Holds the reply to an order submission, parsed by Gson and wrappable by Parceler: the order
 * number, a link type and whether payment is still needed.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SubmitOrderEntity {

	@SerializedName("link_type")
	String linkType;

	/**
	 * Defaults to false when "need_pay" is absent from the JSON.
	 */
	@SerializedName("need_pay")
	boolean needPay;

	@SerializedName("order_number")
	String orderNum;

	public String getLinkType() {
		return this.linkType;
	}

	public String getOrderNum() {
		return this.orderNum;
	}

	public boolean isNeedPay() {
		return this.needPay;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public void setNeedPay(boolean needPay) {
		this.needPay = needPay;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
}
