/*
 * A read-only product record for a bundle, parsed by Gson and passed by Parceler. The list price
 * and special price are separate doubles, next to a quantity.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A product in a bundle offer.
 */
@Parcel
public class BundleItemEntity {

    @SerializedName("product_id")
    String productId;

    @SerializedName("name")
    String name;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * Missing numeric keys leave price, special price and qty at 0. A special price of 0 therefore
     * cannot be told apart from an absent one.
     */
    @SerializedName("price")
    double price;

    @SerializedName("special_price")
    double specialPrice;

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

    public double getPrice() {
        return price;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public int getQty() {
        return qty;
    }

}
