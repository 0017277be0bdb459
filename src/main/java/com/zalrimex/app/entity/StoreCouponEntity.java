/*
 * Holds one store coupon parsed by Gson, with string fields for value, symbol, discount type,
 * status, expiry and labels. It also has two fields without @SerializedName that carry extra
 * received-state data. Status and discount type are plain strings, and the is and set helpers
 * compare against or write fixed literals (available, continues, received; amount, free,
 * percentage). The server's strings must match those exactly. It is Parceler-enabled, so the
 * received-state fields travel with the coupon when parcelled, along with the server fields.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class StoreCouponEntity {

    @SerializedName("id")
    String id;

    @SerializedName("coupon_symbol")
    String couponSymbol;

    @SerializedName("coupon_value")
    String couponValue;

    @SerializedName("discount_type")
    String discountType;

    @SerializedName("label")
    String label;

    @SerializedName("short_title")
    String shortTitle;

    @SerializedName("status")
    String status;

    @SerializedName("sign")
    String sign;

    @SerializedName("expired_at")
    String expiredAt;

    @SerializedName("coupon_type_name")
    String couponTypeName;

    @SerializedName("coupon_type")
    String coupon_type;

    int showReceivedCouponTitleStatus;

    /**
     * Received flag kept apart from the status string: setReceived leaves status unchanged, and
     * setStatusReceived leaves this flag unchanged.
     */
    boolean isReceived;

    public String getCouponSymbol() {
        return couponSymbol;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public int getShowReceivedCouponTitleStatus() {
        return showReceivedCouponTitleStatus;
    }

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public boolean isReceivedCouponTitleStatus() {
        return showReceivedCouponTitleStatus == 1;
    }

    /**
     * Calls equals on status, so status must be non-null before any of the three status checks
     * run.
     */
    public boolean isStatusAvailable() {
        return status.equals("available");
    }

    public boolean isStatusContinueReceived() {
        return status.equals("continues");
    }

    public boolean isStatusReceived() {
        return status.equals("received");
    }

    /**
     * Same pattern on discountType, which must also be non-null. One of the three type checks is
     * true only when the server sends exactly one of those literals; any other value makes all
     * three false.
     */
    public boolean isTypeAmount() {
        return discountType.equals("amount");
    }

    public boolean isTypeFree() {
        return discountType.equals("free");
    }

    public boolean isTypePercentage() {
        return discountType.equals("percentage");
    }

    public boolean isUnreceivedCouponTitleStatus() {
        return showReceivedCouponTitleStatus == 2;
    }

    public void setCouponSymbol(String couponSymbol) {
        this.couponSymbol = couponSymbol;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setShowReceivedCouponTitleStatus(int showReceivedCouponTitleStatus) {
        this.showReceivedCouponTitleStatus = showReceivedCouponTitleStatus;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the literal that isStatusAvailable tests for, keeping the status string and its
     * checks in step. The two setters below do the same for continues and received.
     */
    public void setStatusAvailable() {
        this.status = "available";
    }

    public void setStatusContinueReceived() {
        this.status = "continues";
    }

    public void setStatusReceived() {
        this.status = "received";
    }
}
