/*
 * Groups the selectable gifts of one rule: its id, a gift limit, the checked count and the gift
 * items. Gson fills the fields from JSON, Parceler makes the object passable between Android
 * components, and no method here derives anything or checks the counts against each other.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShopCartGiftEntity {

    @SerializedName("checked_count")
    int checkedCount;

    @SerializedName("gift_limit")
    int giftLimit;

    @SerializedName("items")
    List<ShopCartGiftItemEntity> items;

    @SerializedName("rule_id")
    int ruleId;

    public int getCheckedCount() {
        return checkedCount;
    }

    public int getGiftLimit() {
        return giftLimit;
    }

    public List<ShopCartGiftItemEntity> getItems() {
        return items;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public void setGiftLimit(int giftLimit) {
        this.giftLimit = giftLimit;
    }

    public void setItems(List<ShopCartGiftItemEntity> items) {
        this.items = items;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }
}
