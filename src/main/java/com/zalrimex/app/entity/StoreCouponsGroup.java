/*
 * Holds a store's coupons as two lists parsed by Gson from the JSON keys "received" and
 * "unreceived", so callers can show the two groups apart.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreCouponsGroup {
    /**
     * Stays null when the response lacks the key, while an empty JSON array gives an empty list.
     */
    @SerializedName("received")
    List<StoreCouponEntity> receivedStoreCoupons;

    @SerializedName("unreceived")
    List<StoreCouponEntity> unreceivedStoreCoupons;

    public List<StoreCouponEntity> getReceivedStoreCoupons() {
        return receivedStoreCoupons;
    }

    public List<StoreCouponEntity> getUnreceivedStoreCoupons() {
        return unreceivedStoreCoupons;
    }

    public void setReceivedStoreCoupons(List<StoreCouponEntity> receivedStoreCoupons) {
        this.receivedStoreCoupons = receivedStoreCoupons;
    }

    public void setUnreceivedStoreCoupons(List<StoreCouponEntity> unreceivedStoreCoupons) {
        this.unreceivedStoreCoupons = unreceivedStoreCoupons;
    }
}
