/*
 * Holds the details of one marketing click as a Gson-mapped bean with plain getters and setters;
 * SensorsTracker.trackMarketingClick reads it field by field to build the mkt_click event.
 */
package com.zalrimex.app.sensorsdata;

import com.google.gson.annotations.SerializedName;

public class MarketingClickInfo {
	@SerializedName("mkt_class")
	String marketClass;

	@SerializedName("mkt_template_type")
	String templateType;

	@SerializedName("mkt_name")
	String name;

	/**
	 * This is an int, so it is 0 when unset or missing from the JSON, and trackMarketingClick
	 * still sends it in that case.
	 */
	@SerializedName("mkt_position_number")
	int positionNumber;

	@SerializedName("product_id")
	String productId;

	@SerializedName("product_name")
	String productName;

	@SerializedName("coupon_id")
	String couponId;

	@SerializedName("coupon_title")
	String couponTitle;

	/**
	 * This is also 0 when unset; trackMarketingClick leaves recommend_type out unless the value is
	 * above 0, so 0 and negative values are never sent.
	 */
	@SerializedName("recommend_type")
	int recommendType;

	@SerializedName("notice_title")
	String noticeTitle;

	public String getCouponId() {
		return couponId;
	}

	public String getCouponTitle() {
		return couponTitle;
	}

	public String getMarketClass() {
		return marketClass;
	}

	public String getName() {
		return name;
	}

	public int getPositionNumber() {
		return positionNumber;
	}

	public String getTemplateType() {
		return templateType;
	}


	public String getNoticeTitle() {
		return noticeTitle;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getRecommendType() {
		return recommendType;
	}

	public void setCouponId( String couponId ) {
		this.couponId = couponId;
	}

	public void setCouponTitle( String couponTitle ) {
		this.couponTitle = couponTitle;
	}

	public void setMarketClass( String marketClass ) {
		this.marketClass = marketClass;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public void setPositionNumber( int positionNumber ) {
		this.positionNumber = positionNumber;
	}

	public void setTemplateType( String templateType ) {
		this.templateType = templateType;
	}

	public void setNoticeTitle( String noticeTitle ) {
		this.noticeTitle = noticeTitle;
	}

	public void setProductId( String productId ) {
		this.productId = productId;
	}

	public void setProductName( String productName ) {
		this.productName = productName;
	}

	public void setRecommendType( int recommendType ) {
		this.recommendType = recommendType;
	}
}
