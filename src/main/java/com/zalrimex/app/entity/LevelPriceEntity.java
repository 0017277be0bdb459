/*
 * Holds one level's price line: the level name and icon, a numeric price, a reference price and
 * two discount figures. isShowDiscount uses the discount percentage to decide whether a discount
 * is displayed.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import org.parceler.Parcel;

@Parcel
public class LevelPriceEntity {

    @SerializedName("level_name")
    String levelName;
    @SerializedName("icon_url")
    String iconUrl;
    /**
     * Only price is numeric. reference_price and both discount fields stay as strings, exactly as
     * sent.
     */
    @SerializedName("price")
    double price;
    @SerializedName("reference_price")
    String referencePrice;
    @SerializedName("discount_calculated")
    String discountCalculated;

    @SerializedName("discount_calculated_percentage")
    String discountCalculatedPercentage;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getDiscountCalculated() {
        return discountCalculated;
    }

    public void setDiscountCalculated(String discountCalculated) {
        this.discountCalculated = discountCalculated;
    }

    public String getDiscountCalculatedPercentage() {
        return discountCalculatedPercentage;
    }

    public void setDiscountCalculatedPercentage(String discountCalculatedPercentage) {
        this.discountCalculatedPercentage = discountCalculatedPercentage;
    }

    /**
     * True unless StringUtils.equalsNotNull reports discountCalculatedPercentage as equal to the
     * string "0". How a null percentage is treated depends on that helper, and discountCalculated
     * is never consulted.
     */
    public boolean isShowDiscount() {
        return !StringUtils.equalsNotNull(discountCalculatedPercentage, "0");
    }
}
