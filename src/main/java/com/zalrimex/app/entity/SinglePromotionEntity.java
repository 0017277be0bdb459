/*
 * Holds one promotion's display data parsed by Gson: label, quantity, remaining time, rule type, a
 * saving text and a link. The @Parcel annotation makes Parceler generate Parcelable support that
 * copies the fields, so instances can be put into Android Intents and Bundles.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SinglePromotionEntity {

    @SerializedName("label")
    String label;

    @SerializedName("qty")
    int qty;

    /**
     * A long, unlike the String remain_time in ShopCartItemPromotionEntity, so the two
     * remaining-time values cannot be swapped without conversion.
     */
    @SerializedName("remain_time")
    long remainTime;

    /**
     * Raw rule type code from the server; no constant or check in this class gives its values
     * meaning.
     */
    @SerializedName("rule_type")
    int ruleType;

    @SerializedName("single_save")
    String singleSave;

    @SerializedName("url")
    String url;

    public String getLabel() {
        return label;
    }

    public int getQty() {
        return qty;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getSingleSave() {
        return singleSave;
    }

    public String getUrl() {
        return url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setSingleSave(String singleSave) {
        this.singleSave = singleSave;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
