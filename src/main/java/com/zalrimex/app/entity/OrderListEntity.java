/*
 * Holds one response with a list of OrderEntity objects and a separate count; nothing here ties
 * count to orderList.size(), so the two can differ.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OrderListEntity {
    @SerializedName("order_list")
    List<OrderEntity> orderList;
    @SerializedName("count")
    int count;

    public int getCount() {
        return count;
    }

    public List<OrderEntity> getOrderList() {
        return orderList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderList(List<OrderEntity> orderList) {
        this.orderList = orderList;
    }
}
