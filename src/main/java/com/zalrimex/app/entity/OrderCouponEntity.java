/*
 * Holds one coupon as Gson reads it from a JSON object, each field filled from the snake_case key
 * in its @SerializedName, and marks the class for Parceler so it can be written into an Android
 * Parcel. Values are only stored and returned; nothing is checked, converted or derived from
 * another field.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceler builds the object through the implicit no-argument constructor, so adding a constructor
 * with parameters would also require declaring a no-argument one.
 */
@Parcel
public class OrderCouponEntity {

    /**
     * Fields stay package-private so code that Parceler generates in this package can read and
     * write them without reflection; a missing key leaves couponId at 0.
     */
    @SerializedName("coupon_id")
    long couponId;

    @SerializedName("title")
    String title;
    @SerializedName("code")
    String code;

    @SerializedName("currency_symbol")
    String currencySymbol;

    @SerializedName("condition")
    String condition;

    @SerializedName("usage")
    String usage;

    @SerializedName("type")
    String type;

    @SerializedName("discount_type")
    int discountType;

    /**
     * Kept as text, exactly as the JSON carries it; callers must parse it before doing arithmetic,
     * and it is null when the key is absent.
     */
    @SerializedName("discount_value")
    String discountValue;


    @SerializedName("begin_date")
    String beginDate;

    @SerializedName("end_date")
    String endDate;

    /**
     * The only value here with a getter named isSelected and a setter named setSelected; it is
     * false unless the JSON or a caller sets it.
     */
    @SerializedName("is_selected")
    boolean isSelected;

    /**
     * An int rather than a boolean, so callers compare it numerically; a missing key or JSON null
     * leaves it at 0.
     */
    @SerializedName("is_support_multi")
    int isSupportMulti;

    public String getBeginDate() {
        return beginDate;
    }

    public String getCode() {
        return code;
    }

    public String getCondition() {
        return condition;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getIsSupportMulti() {
        return isSupportMulti;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUsage() {
        return usage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsSupportMulti(int isSupportMulti) {
        this.isSupportMulti = isSupportMulti;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
