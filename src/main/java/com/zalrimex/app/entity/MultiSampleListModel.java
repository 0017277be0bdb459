/*
 * Holds one group of free samples: whether its condition is met, a rule tip and the gift items. It
 * has getters only, and isMeet is a boxed Boolean that is null when is_meet is missing.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MultiSampleListModel {
    @SerializedName("is_meet")
    Boolean isMeet;
    @SerializedName("rule_tip")
    String ruleTip;
    @SerializedName("items")
    List<ShopCartGiftItemEntity> items;

    public Boolean getMeet() {
        return isMeet;
    }

    public String getRuleTip() {
        return ruleTip;
    }

    public List<ShopCartGiftItemEntity> getItems() {
        return items;
    }
}
