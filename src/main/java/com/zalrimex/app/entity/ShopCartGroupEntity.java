/*
 * Holds one store group of a shopping cart as Gson parses it from the JSON keys named in each
 * @SerializedName. A group carries a store name, weight, shipping and tax totals, tip strings,
 * delivery lines, and promotion and coupon data. Products sit two levels down: first in
 * groupPromotionItems, then in each promotion bucket's item list. isChecked and
 * isContainCheckedProduct walk that nesting to sum up the per-item checked flags. Every other
 * method is a plain accessor that stores or returns the given reference, so lists passed in or out
 * are shared with the caller.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.CollectionUtils;

import java.util.List;

public class ShopCartGroupEntity {

    @SerializedName("store_name")
    String storeName;

    @SerializedName("group_id")
    int groupId;

    @SerializedName("total_weight")
    float totalWeight;

    @SerializedName("shipping_amount")
    float shippingAmount;

    /**
     * Promotion buckets of this group; the two checked-state methods reach the cart items only
     * through these buckets.
     */
    @SerializedName("group_promotion_items")
    List<ShopCartPromotionItemEntity> groupPromotionItems;

    @SerializedName("error_tips")
    String errorTips;

    @SerializedName("tax_type")
    int taxType;

    @SerializedName("tax_amount")
    float taxAmount;

    @SerializedName("is_show_line_options")
    boolean isShowLineOptions;

    /**
     * Delivery line options for the group, read from the JSON key lines rather than from a key
     * matching the field name.
     */
    @SerializedName("lines")
    List<ShopLineEntity> shopLines;

    @SerializedName("top_tips")
    String topTips;

    @SerializedName("bottom_tips")
    String bottomTips;

    @SerializedName("store_promotion")
    StorePromotionModel storePromotion;

    @SerializedName("store_coupons_group")
    StoreCouponsGroup storeCouponsGroup;

    public String getBottomTips() {
        return bottomTips;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public int getGroupId() {
        return groupId;
    }

    public List<ShopCartPromotionItemEntity> getGroupPromotionItems() {
        return groupPromotionItems;
    }

    public float getShippingAmount() {
        return shippingAmount;
    }

    public List<ShopLineEntity> getShopLines() {
        return shopLines;
    }

    public StoreCouponsGroup getStoreCouponsGroup() {
        return storeCouponsGroup;
    }

    public String getStoreName() {
        return storeName;
    }

    public StorePromotionModel getStorePromotion() {
        return storePromotion;
    }

    public float getTaxAmount() {
        return taxAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public String getTopTips() {
        return topTips;
    }

    public float getTotalWeight() {
        return totalWeight;
    }

    /**
     * Returns true only when every item in every bucket is checked, and stops at the first
     * unchecked one. If CollectionUtils.isEmpty reports the bucket list empty, it returns false.
     * Buckets whose item lists are empty add nothing, so buckets holding no items at all yield
     * true. Example: buckets [[checked, checked], [unchecked]] return false at the third item.
     */
    public boolean isChecked() {
        if (CollectionUtils.isEmpty(groupPromotionItems)) {
            return false;
        }
        for (ShopCartPromotionItemEntity promotionItem : groupPromotionItems) {
            // getItems() is iterated with no null test, so each bucket needs a non-null item list
            // before this check runs.
            for (ShopCartItemEntity item : promotionItem.getItems()) {
                if (!item.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any-of counterpart to isChecked: returns true as soon as one item in any bucket is checked,
     * and false for an empty bucket list or when nothing is checked. Example: [[unchecked],
     * [checked]] gives true here but false from isChecked.
     */
    public boolean isContainCheckedProduct() {
        if (CollectionUtils.isEmpty(groupPromotionItems)) {
            return false;
        }
        for (ShopCartPromotionItemEntity promotionItem : groupPromotionItems) {
            for (ShopCartItemEntity item : promotionItem.getItems()) {
                if (item.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isShowLineOptions() {
        return isShowLineOptions;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setErrorTips(String errorTips) {
        this.errorTips = errorTips;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupPromotionItems(List<ShopCartPromotionItemEntity> groupPromotionItems) {
        this.groupPromotionItems = groupPromotionItems;
    }

    public void setShippingAmount(float shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShopLines(List<ShopLineEntity> shopLines) {
        this.shopLines = shopLines;
    }

    public void setShowLineOptions(boolean showLineOptions) {
        isShowLineOptions = showLineOptions;
    }

    public void setStoreCouponsGroup(StoreCouponsGroup storeCouponsGroup) {
        this.storeCouponsGroup = storeCouponsGroup;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePromotion(StorePromotionModel storePromotion) {
        this.storePromotion = storePromotion;
    }

    public void setTaxAmount(float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public void setTotalWeight(float totalWeight) {
        this.totalWeight = totalWeight;
    }
}
