/*
 * Splits an order's coupons into available and unavailable lists of OrderCouponEntity, filled by
 * Gson and parcelable through Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderCouponDataEntity {

    @SerializedName("available")
    List<OrderCouponEntity> available;
    /**
     * Each list is null rather than empty when its key is missing, so callers must check each one
     * separately.
     */
    @SerializedName("unavailable")
    List<OrderCouponEntity> unavailable;

    public List<OrderCouponEntity> getAvailable() {
        return available;
    }

    public void setAvailable(List<OrderCouponEntity> available) {
        this.available = available;
    }

    public List<OrderCouponEntity> getUnavailable() {
        return unavailable;
    }

    public void setUnavailable(List<OrderCouponEntity> unavailable) {
        this.unavailable = unavailable;
    }
}
