/*
 * Describes the free-sample rule in a cart response: a rule id, a buy limit, a met/not-met code,
 * the gift items and a nested multi-sample model, all bound by Gson. The two derived checks turn
 * the raw fields into yes/no answers, and ShopCartDataEnttiy.getFreeSampleId reads ruleId from
 * this object.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.CollectionUtils;

import java.util.List;

public class ShopCartFreeSampleEntity {

    @SerializedName("buy_limit")
    int buyLimit;

    @SerializedName("is_meet")
    int isMeet;

    @SerializedName("items")
    List<ShopCartGiftItemEntity> items;

    @SerializedName("multi_free_sample")
    MultiFreeSampleModel multiFreeSample;

    @SerializedName("rule_id")
    int ruleId;

    @SerializedName("short_name")
    String shortName;

    public int getBuyLimit() {
        return buyLimit;
    }

    public int getIsMeet() {
        return isMeet;
    }

    public List<ShopCartGiftItemEntity> getItems() {
        return items;
    }

    public MultiFreeSampleModel getMultiFreeSample() {
        return multiFreeSample;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Requires both a positive ruleId and a non-empty items list as judged by
     * CollectionUtils.isNotEmpty. A rule id of 5 with no items, or items with rule id 0, gives
     * false.
     */
    public boolean isFreeSampleExist() {
        return ruleId > 0 && CollectionUtils.isNotEmpty(items);
    }

    /**
     * Only the exact value 1 counts as met. Any other value, including the default 0 from a
     * missing is_meet key, gives false.
     */
    public boolean isMeetCondition() {
        return isMeet == 1;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public void setIsMeet(int isMeet) {
        this.isMeet = isMeet;
    }

    public void setItems(List<ShopCartGiftItemEntity> items) {
        this.items = items;
    }

    public void setMultiFreeSample(MultiFreeSampleModel multiFreeSample) {
        this.multiFreeSample = multiFreeSample;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
