/*
 * Read-only promotion data that Gson fills from "id", "label", "tip" and "url". With no setters,
 * values come only from JSON or from Parceler restoring the object.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A promotion of a product (several may apply).
 */
@Parcel
public class MultiplyPromotionEntity {

    @SerializedName("id")
    int id;

    @SerializedName("label")
    String label;

    @SerializedName("tip")
    String tip;

    @SerializedName("url")
    String url;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getTip() {
        return tip;
    }

    public String getUrl() {
        return url;
    }

}
