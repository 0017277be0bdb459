package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to receiving a coupon or a right.
 */
public class ReceiveCouponEntity {
    @SerializedName("coupon_id")
    String couponId;

    public String getCouponId() {
        return couponId;
    }
}
