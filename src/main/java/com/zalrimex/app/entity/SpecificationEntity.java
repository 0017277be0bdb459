package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A line of the product specification (key : value).
 */
@Parcel
public class SpecificationEntity {

    @SerializedName("key")
    String key;

    @SerializedName("value")
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
