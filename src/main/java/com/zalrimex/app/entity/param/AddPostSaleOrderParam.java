/*
 * Request body for an after-sale application, built with the full constructor or with the no-arg
 * constructor and setters, then written to JSON by Gson under the snake_case key on each field.
 * The nested ItemDTO rows each pair an order item id with a quantity and travel in the item list.
 * The id and type fields are primitive ints, so an unset one is written as 0, while refundAmount
 * is a boxed Double and can stay null.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * |变量|类型|含义|
 * |-|-|-|
 * |rma_master_id|int|售后单id|
 * |increment_id|string|关联订单increment_id|
 * |process_type|int|售后类型|
 * |refund_amount|double|预估退款金额|
 * |customer_rma_reason_id|int|申请售后原因id|
 * |remark|string|问题描述|
 * |image_url|string|凭证图片|
 * |item|array|售后商品|
 *
 * |变量|类型|含义|
 * |-|-|-|
 * |item_id|int|关联订单中的items_id|
 * |qty|int|售后数量|
 */
public class AddPostSaleOrderParam {
    /**
     * Stays 0 when the no-arg constructor is used and setRmaMasterId is never called.
     */
    @SerializedName("rma_master_id")
    int rmaMasterId;
    @SerializedName("increment_id")
    String incrementId;
    @SerializedName("process_type")
    int processType;
    /**
     * Boxed rather than primitive, unlike the other numeric fields, so the amount can be left
     * unset.
     */
    @SerializedName("refund_amount")
    Double refundAmount;
    @SerializedName("customer_rma_reason_id")
    int customerRmaReasonId;
    @SerializedName("remark")
    String remark;
    @SerializedName("image_url")
    String imageUrl;
    /**
     * Holds whatever list reference the constructor or setItem received; changes the caller makes
     * to that list later show up in the serialized body.
     */
    @SerializedName("item")
    List<ItemDTO> item;

    public int getCustomerRmaReasonId() {
        return customerRmaReasonId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public List<ItemDTO> getItem() {
        return item;
    }

    public int getProcessType() {
        return processType;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getRemark() {
        return remark;
    }

    public int getRmaMasterId() {
        return rmaMasterId;
    }

    public void setCustomerRmaReasonId(int customerRmaReasonId) {
        this.customerRmaReasonId = customerRmaReasonId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setItem(List<ItemDTO> item) {
        this.item = item;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRmaMasterId(int rmaMasterId) {
        this.rmaMasterId = rmaMasterId;
    }

    /**
     * Assigns every argument directly with no checks, so null strings or a null item list pass
     * through unchanged.
     */
    public AddPostSaleOrderParam(int rmaMasterId, String incrementId, int processType, Double refundAmount, int customerRmaReasonId, String remark, String imageUrl, List<ItemDTO> item) {
        this.rmaMasterId = rmaMasterId;
        this.incrementId = incrementId;
        this.processType = processType;
        this.refundAmount = refundAmount;
        this.customerRmaReasonId = customerRmaReasonId;
        this.remark = remark;
        this.imageUrl = imageUrl;
        this.item = item;
    }

    /**
     * Leaves the ints at 0 and refundAmount, the strings and item null until the setters fill
     * them.
     */
    public AddPostSaleOrderParam() {
    }

    /**
     * One row of the item array: an order item id and a quantity, both primitive ints that default
     * to 0.
     */
    public static class ItemDTO {
        @SerializedName("item_id")
        int itemId;
        @SerializedName("qty")
        int qty;

        public ItemDTO() {
        }

        public int getItemId() {
            return itemId;
        }

        public int getQty() {
            return qty;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        /**
         * Stores both values as given; nothing here limits qty to a positive number.
         */
        public ItemDTO(int itemId, int qty) {
            this.itemId = itemId;
            this.qty = qty;
        }
    }
}
