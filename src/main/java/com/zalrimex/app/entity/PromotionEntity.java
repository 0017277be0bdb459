/*
 * Groups a product's promotions: "items" becomes a list of MultiplyPromotionEntity and "single"
 * becomes one SinglePromotionEntity. Either stays null when its key is absent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionEntity {

    @SerializedName("items")
    List<MultiplyPromotionEntity> items;
    @SerializedName("single")
    SinglePromotionEntity single;

    public List<MultiplyPromotionEntity> getItems() {
        return items;
    }

    public SinglePromotionEntity getSingle() {
        return single;
    }

    public void setItems(List<MultiplyPromotionEntity> items) {
        this.items = items;
    }

    public void setSingle(SinglePromotionEntity single) {
        this.single = single;
    }
}
