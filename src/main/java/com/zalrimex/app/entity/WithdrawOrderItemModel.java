package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A product of an order that cash can be withdrawn for.
 */
public class WithdrawOrderItemModel {
    @SerializedName("image_url")
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
