/*
 * Holds one entry of the coupons list in HomeContentEntity, with a description, image address,
 * rule id and sign kept as strings and filled by Gson; @Parcel lets Parceler carry it in an
 * Android Parcel.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeCouponImageEntity {

    @SerializedName("coupon_desc")
    String couponDesc;
    /**
     * Bound to img_url, not image_url as in the other entities.
     */
    @SerializedName("img_url")
    String imageUrl;
    @SerializedName("rule_id")
    String ruleId;
    @SerializedName("sign")
    String sign;

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getSign() {
        return sign;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
