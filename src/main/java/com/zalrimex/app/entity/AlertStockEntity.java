/*
 * Holds one flag, read from "is_subscribe", telling whether the user is subscribed to a stock
 * alert.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AlertStockEntity {
    /**
     * False when the key is absent.
     */
    @SerializedName("is_subscribe")
    boolean isSubscribe;

    public AlertStockEntity() {
    }

    public AlertStockEntity(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }
}
