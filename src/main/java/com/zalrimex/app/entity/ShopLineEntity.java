/*
 * Describes one delivery line option for a store group, as listed under lines in
 * ShopCartGroupEntity. It holds an id, title, delivery description, buy-limit tips, a selection
 * flag, and per-line shipping and tax amounts. Every member is a plain Gson-bound field or
 * accessor, and nothing here computes a value.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

public class ShopLineEntity {

    @SerializedName("buy_limit_tips")
    String buyLimitTips;

    @SerializedName("delivery_desc")
    String deliveryDesc;

    @SerializedName("id")
    int id;

    /**
     * Selection state as sent by the server; setSelected changes only this object and leaves the
     * flags of other lines as they are.
     */
    @SerializedName("selected")
    boolean selected;

    /**
     * A double, while the group's shipping and tax totals are float, so comparing or adding values
     * across the two levels mixes precisions.
     */
    @SerializedName("shipping_amount")
    double shippingAmount;

    @SerializedName("tax_amount")
    double taxAmount;

    @SerializedName("tax_type")
    int taxType;

    @SerializedName("title")
    String title;

    public String getBuyLimitTips() {
        return buyLimitTips;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public int getId() {
        return id;
    }

    public double getShippingAmount() {
        return shippingAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBuyLimitTips(String buyLimitTips) {
        this.buyLimitTips = buyLimitTips;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShippingAmount(double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
