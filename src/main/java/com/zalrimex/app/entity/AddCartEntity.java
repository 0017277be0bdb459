package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The cart's item count, answered by adding to the cart and by GET /v1/cart/num.
 */
public class AddCartEntity {
    @SerializedName("total_count")
    int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
