/*
 * Read-only brand data. The id field is read from "brand_id" and stays 0 when that key is absent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * The brand of a product on its detail page.
 */
@Parcel
public class ProductBrandEntity {

    @SerializedName("brand_id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("icon_url")
    String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

}
