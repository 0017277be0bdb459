/*
 * Holds a coupon's id, discount amount, title, tips, rule id, a taken flag, whether automatic
 * claiming succeeded, and a list of best coupons. isGetOptimalCoupon turns the integer is_get into
 * a boolean.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OptimalCouponEntity {

    /**
     * A long id, so values beyond the int range are kept.
     */
    @SerializedName("coupon_id")
    long couponId;
    /**
     * discount_amount is a float, so decimal amounts keep only float precision.
     */
    @SerializedName("discount_amount")
    float discountAmount;
    @SerializedName("title")
    String title;
    @SerializedName("is_get")
    int isGet;
    @SerializedName("tips")
    String tips;
    @SerializedName("use_tips")
    String useTips;
    @SerializedName("rule_id")
    int ruleId;

    @SerializedName("is_auto_draw_coupon_success")
    boolean isAutoDrawCouponSuccess;
    /**
     * Null when best_coupons is absent, and the getter returns the stored list itself.
     */
    @SerializedName("best_coupons")
    List<BestCouponsModel> bestCoupons;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUseTips() {
        return useTips;
    }

    public void setUseTips(String useTips) {
        this.useTips = useTips;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * True only when isGet is 1. An is_get of 0, 2 or a missing key (which leaves 0) gives false.
     */
    public boolean isGetOptimalCoupon() {
        return isGet == 1;
    }

    public boolean isAutoDrawCouponSuccess() {
        return isAutoDrawCouponSuccess;
    }

    public void setAutoDrawCouponSuccess(boolean autoDrawCouponSuccess) {
        isAutoDrawCouponSuccess = autoDrawCouponSuccess;
    }

    public List<BestCouponsModel> getBestCoupons() {
        return bestCoupons;
    }

    public void setBestCoupons(List<BestCouponsModel> bestCoupons) {
        this.bestCoupons = bestCoupons;
    }

}
