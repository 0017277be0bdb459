/*
 * Carries the promotion shown on a single cart item: a display label and its remaining time, both
 * kept as strings with no parsing here. ShopCartItemEntity holds it under item_promotion.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

public class ShopCartItemPromotionEntity {

    @SerializedName("label")
    String label;

    @SerializedName("remain_time")
    String remainTime;

    public String getLabel() {
        return label;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
