/*
 * Order submission body holding an address id, a derate type and value pair, and the points to use
 * with their discount. All values are fixed by the single constructor.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class SubmitOrderParam {

    @SerializedName("address_id")
    int addressId ;
    /**
     * The Java names say coupon, but Gson writes these two as derate_type and derate_value, the
     * same keys UseCouponParam uses.
     */
    @SerializedName("derate_type")
    String couponType ;
    @SerializedName("derate_value")
    String couponValue ;
    @SerializedName("use_points")
    float usePoints;
    @SerializedName("use_points_discount")
    float usePointsDiscount;

    public SubmitOrderParam(int addressId, String couponType, String couponValue, float usePoints, float usePointsDiscount) {
        this.addressId = addressId;
        this.couponType = couponType;
        this.couponValue = couponValue;
        this.usePoints = usePoints;
        this.usePointsDiscount = usePointsDiscount;
    }
}
