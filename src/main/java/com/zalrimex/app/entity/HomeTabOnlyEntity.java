/*
 * Holds one home-page tab's settings as Gson parses them from JSON keys such as tab_name and
 * product_ids. @Parcel lets Parceler pass it between Android components, and the nested show-more
 * settings travel with it as a HomeTabOnlyMoreEntity.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * 更多商品 実体
 */

@Parcel
public class HomeTabOnlyEntity {
    /**
     * Fields are package-private rather than private, so Parceler's generated code can read and
     * write them without reflection.
     */
    @SerializedName("tab_name")
    String tabName;

    @SerializedName("brand_id")
    String brandId;

    @SerializedName("product_cat")
    String productCategoryId;

    /**
     * A primitive int, so Gson leaves it at 0 when set_type is missing, and an absent value cannot
     * be told apart from an explicit 0.
     */
    @SerializedName("set_type")
    int setType;

    /**
     * Null rather than empty when product_ids is absent. The getter returns the stored list
     * itself, so changes made through it show up in this entity.
     */
    @SerializedName("product_ids")
    List<String> productIds;

    @SerializedName("is_show_more")
    HomeTabOnlyMoreEntity isShowMore;

    public HomeTabOnlyEntity() {
    }

    public String getTabName() {
        return tabName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public int getSetType() {
        return setType;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public HomeTabOnlyMoreEntity getIsShowMore() {
        return isShowMore;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setIsShowMore(HomeTabOnlyMoreEntity isShowMore) {
        this.isShowMore = isShowMore;
    }
}
