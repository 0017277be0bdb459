/*
 * Read-only child product data that Gson fills from JSON. productId is a String, unlike the int
 * ids of the other entities shown here.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A product inside a cart item (bundle or set).
 */
@Parcel
public class ShopCartItemChildEntity {

    @SerializedName("product_id")
    String productId;

    @SerializedName("name")
    String name;

    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("value")
    String value;

    /**
     * Read from "qty", 0 when the key is absent.
     */
    @SerializedName("qty")
    int qty;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getValue() {
        return value;
    }

    public int getQty() {
        return qty;
    }

}
