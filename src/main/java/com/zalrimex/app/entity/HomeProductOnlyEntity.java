/*
 * Holds the settings of the block that HomeContentEntity reads from product_only: brand, category
 * and explicit product id fields, set and recommend type codes, a show count, and styling such as
 * background colour or image, shadow, button and discount flag. Gson fills it from JSON and
 * Parceler can carry it in a Parcel. isBackgroundWhite is the one derived check; the other methods
 * only get and set fields.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeProductOnlyEntity {

    @SerializedName("background_color")
    String backgroundColor;
    @SerializedName("background_image_url")
    String backgroundImageUrl;
    @SerializedName("brand_id")
    String brandId;
    @SerializedName("is_show_btn")
    HomeProductBtnEntity isShowBtn;
    @SerializedName("is_show_discount")
    boolean isShowDiscount;
    @SerializedName("product_cat")
    String productCategoryId;
    @SerializedName("product_ids")
    List<String> productIds;
    @SerializedName("set_type")
    int setType;
    @SerializedName("shadow")
    ShadowModel shadow;
    @SerializedName("show_num")
    int showNum;

    /**
     * Starts at 1 rather than 0: Gson builds the object through its no-argument constructor, so
     * this initializer runs and the value stays 1 when recommend_type is missing, while a present
     * key overwrites it.
     */
    @SerializedName("recommend_type")
    int recommendType=1;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public HomeProductBtnEntity getIsShowBtn() {
        return isShowBtn;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public int getSetType() {
        return setType;
    }

    public ShadowModel getShadow() {
        return shadow;
    }

    public int getShowNum() {
        return showNum;
    }

    /**
     * 背景是否是白色的
     */
    public boolean isBackgroundWhite() {
        // A missing colour gives false here, before toLowerCase could throw on null.
        if (backgroundColor == null) {
            return false;
        }
        // Lower-casing first means "#FFFFFF" and "#ffffff" reach the comparison as the same text,
        // and hex letters a to f lower-case the same in any locale; the comparison is against the
        // literal "#ffffff".
        String color = backgroundColor.toLowerCase();
        return StringUtils.equalsNotNull(color, "#ffffff");
    }

    public boolean isShowDiscount() {
        return isShowDiscount;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setIsShowBtn(HomeProductBtnEntity isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public void setShadow(ShadowModel shadow) {
        this.shadow = shadow;
    }

    /**
     * Named without the is prefix, but it writes isShowDiscount, which isShowDiscount() returns.
     */
    public void setShowDiscount(boolean showDiscount) {
        isShowDiscount = showDiscount;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }
}
