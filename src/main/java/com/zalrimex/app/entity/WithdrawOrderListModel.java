/*
 * Wraps the "order_list" array of WithdrawOrderModel items parsed by Gson.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawOrderListModel {
    @SerializedName("order_list")
    List<WithdrawOrderModel> orderList;

    /**
     * Because there is no no-arg constructor, Gson builds instances without calling this one, so
     * orderList then comes only from JSON.
     */
    public WithdrawOrderListModel(List<WithdrawOrderModel> orderList) {
        this.orderList = orderList;
    }

    public List<WithdrawOrderModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<WithdrawOrderModel> orderList) {
        this.orderList = orderList;
    }
}
