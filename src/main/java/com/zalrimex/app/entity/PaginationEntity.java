/*
 * Holds pagination data read from JSON: a Current object and an int total that stays 0 when its
 * key is missing; nothing here relates the two.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PaginationEntity {
    @SerializedName("current")
    Current current;

    @SerializedName("total")
    int total;

    public Current getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(Current current) {
        this.current = current;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
