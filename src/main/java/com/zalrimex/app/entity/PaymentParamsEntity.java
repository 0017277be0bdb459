package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * Parameters for a payment SDK (JSON or URL text).
 */
@Parcel
public class PaymentParamsEntity {

    @SerializedName("params")
    String params;

    public String getParams() {
        return params;
    }

}
