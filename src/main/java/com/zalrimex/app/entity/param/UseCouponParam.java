/*
 * Pairs a derate type and a value, both strings, serialized by Gson as derate_type and
 * derate_value.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class UseCouponParam {
    public UseCouponParam(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @SerializedName("derate_type")
    String type ;
    @SerializedName("derate_value")
    String value ;
}
