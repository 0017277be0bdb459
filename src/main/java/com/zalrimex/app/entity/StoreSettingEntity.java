/*
 * Carries three description texts of a store setting, read by Gson from JSON and wrappable by
 * Parceler through @Parcel so they can pass between Android components.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parceler copies the three fields when wrapping, and each field stays null when its JSON key is
 * absent.
 */
@Parcel
public class StoreSettingEntity {
    @SerializedName("delivery_description")
    String deliveryDesc;

    @SerializedName("shipping_description")
    String shippingDesc;

    @SerializedName("tax_description")
    String taxDesc;

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public String getShippingDesc() {
        return shippingDesc;
    }

    public String getTaxDesc() {
        return taxDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public void setShippingDesc(String shippingDesc) {
        this.shippingDesc = shippingDesc;
    }

    public void setTaxDesc(String taxDesc) {
        this.taxDesc = taxDesc;
    }
}
