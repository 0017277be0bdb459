/*
 * Holds one store's group within the order-confirmation cart, parsed by Gson: the store name, its
 * list of cart items and an error tips string. Each of these stays null when its JSON key is
 * absent, so callers check before use.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderStoreEntity {
    @SerializedName("error_tips")
    String errorTips;
    @SerializedName("items")
    List<ShopCartItemEntity> items;
    @SerializedName("store_name")
    String storeName;

    public String getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(String errorTips) {
        this.errorTips = errorTips;
    }

    public List<ShopCartItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ShopCartItemEntity> items) {
        this.items = items;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
