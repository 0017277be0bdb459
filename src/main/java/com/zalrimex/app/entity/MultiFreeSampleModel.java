/*
 * Describes free-sample offers: a rule id, a checked count, a gift limit, a multi-item flag and
 * groups of sample items. isFreeSampleExist reports whether an offer is present.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.CollectionUtils;

import java.util.List;

public class MultiFreeSampleModel {

    @SerializedName("rule_id")
    int ruleId;
    @SerializedName("checked_count")
    int checkedCount;
    @SerializedName("gift_limit")
    int giftLimit;
    /**
     * A boxed Boolean, so it is null when is_multi_item is missing, and unboxing getMultiItem()
     * needs a null check.
     */
    @SerializedName("is_multi_item")
    Boolean isMultiItem;
    @SerializedName("multi_items")
    List<MultiSampleListModel> multiSampleItems;

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public int getGiftLimit() {
        return giftLimit;
    }

    public void setGiftLimit(int giftLimit) {
        this.giftLimit = giftLimit;
    }

    public Boolean getMultiItem() {
        return isMultiItem;
    }

    public void setMultiItem(Boolean multiItem) {
        isMultiItem = multiItem;
    }

    public List<MultiSampleListModel> getMultiSampleItems() {
        return multiSampleItems;
    }

    public void setMultiSampleItems(List<MultiSampleListModel> multiSampleItems) {
        this.multiSampleItems = multiSampleItems;
    }

    /**
     * True only when ruleId is positive and CollectionUtils reports the item groups as non-empty.
     * With rule_id 0 or missing, the result is false and the && short-circuits, so the list is
     * never examined.
     */
    public boolean isFreeSampleExist(){
        return ruleId > 0 && CollectionUtils.isNotEmpty(multiSampleItems);
    }

}
