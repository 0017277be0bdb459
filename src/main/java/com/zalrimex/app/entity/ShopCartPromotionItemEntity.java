/*
 * Groups cart items under one promotion inside a store group. Gson fills in the items, whether the
 * promotion's condition is met, its label, link, link text and tips, and optional gift and
 * multi-gift data. ShopCartGroupEntity iterates these buckets and then their items to work out
 * checked state. isGiftForPromotion is the one method that computes a value; it decides from the
 * gift object whether a gift applies.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.CollectionUtils;

import java.util.List;

public class ShopCartPromotionItemEntity {

    /**
     * Cart items in this bucket; ShopCartGroupEntity loops over this list without a null test, so
     * it must be non-null whenever the group's checks run.
     */
    @SerializedName("items")
    List<ShopCartItemEntity> items;

    @SerializedName("is_meet")
    boolean isMeet;

    @SerializedName("label")
    String label;

    @SerializedName("promotion_id")
    int promotionId;

    @SerializedName("gift")
    ShopCartGiftEntity gift;

    /**
     * Bound to the JSON key multi_gift, whose name differs from both the field and its type.
     */
    @SerializedName("multi_gift")
    MultiFreeSampleModel multiFreeSample;

    @SerializedName("promotion_url")
    String promotionUrl;

    @SerializedName("promotion_url_text")
    String promotionUrlText;

    @SerializedName("tips")
    String tips;

    public ShopCartGiftEntity getGift() {
        return gift;
    }

    public List<ShopCartItemEntity> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public MultiFreeSampleModel getMultiFreeSample() {
        return multiFreeSample;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public String getPromotionUrlText() {
        return promotionUrlText;
    }

    public String getTips() {
        return tips;
    }

    /**
     * True only when a gift object exists, its rule id is nonzero, and CollectionUtils.isNotEmpty
     * accepts its item list. The null test comes first, so the later calls never run on a missing
     * gift. Example: a gift with rule id 0 and two items returns false, because the rule id test
     * fails before the items are looked at.
     */
    public boolean isGiftForPromotion() {
        return gift != null
                && gift.getRuleId() != 0
                && CollectionUtils.isNotEmpty(gift.getItems());
    }

    public boolean isMeet() {
        return isMeet;
    }

    public void setGift(ShopCartGiftEntity gift) {
        this.gift = gift;
    }

    public void setItems(List<ShopCartItemEntity> items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMeet(boolean meet) {
        isMeet = meet;
    }

    public void setMultiFreeSample(MultiFreeSampleModel multiFreeSample) {
        this.multiFreeSample = multiFreeSample;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public void setPromotionUrlText(String promotionUrlText) {
        this.promotionUrlText = promotionUrlText;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
