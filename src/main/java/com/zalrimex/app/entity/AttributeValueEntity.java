package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * One value of a product attribute (a colour, a size).
 */
@Parcel
public class AttributeValueEntity {

    @SerializedName("key")
    int key;

    @SerializedName("name")
    String name;

    @SerializedName("value")
    String value;

    public int getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
