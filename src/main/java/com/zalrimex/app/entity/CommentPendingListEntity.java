/*
 * Holds reviews still to be written, grouped by order: each OrdersBean pairs an order number with
 * the CommentEntity items of that order, and count is taken as sent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CommentPendingListEntity {

    /**
     * Not recomputed from orders.
     */
    @SerializedName("count")
    public int count;

    @SerializedName("orders")
    public List<OrdersBean> orders;

    public int getCount() {
        return count;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * A static nested class, so Gson and Parceler can create it without an outer instance; each
     * instance covers one order_number.
     */
    @Parcel
    public static class OrdersBean {
        @SerializedName("order_number")
        public String orderNumber;
        @SerializedName("products")
        public List<CommentEntity> products;

        public String getOrderNumber() {
            return orderNumber;
        }

        public List<CommentEntity> getProducts() {
            return products;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setProducts(List<CommentEntity> products) {
            this.products = products;
        }
    }

}
