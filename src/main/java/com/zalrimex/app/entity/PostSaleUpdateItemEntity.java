/*
 * Gathers an after-sale reason, two image URL lists, items and amounts into one Serializable
 * object that Gson maps to and from snake_case JSON. Its items reuse PostSaleItemEntity.ItemDTO,
 * which is also Serializable, so the whole object can go through Java serialization.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostSaleUpdateItemEntity implements Serializable {

    /**
     * The reason text and its id are separate fields, and nothing here keeps them consistent, so
     * set both together.
     */
    @SerializedName("customer_rma_reason")
    String customerRmaReason;
    @SerializedName("customer_rma_reason_id")
    int customerRmaReasonId;
    /**
     * imageUrl and imageUrlSave are separate lists under separate keys; nothing copies or syncs
     * one into the other.
     */
    @SerializedName("image_url")
    List<String> imageUrl;
    @SerializedName("image_url_save")
    List<String> imageUrlSave;
    @SerializedName("item")
    List<PostSaleItemEntity.ItemDTO> item;
    /**
     * A string here, while the status fields in the other after-sale entities are ints.
     */
    @SerializedName("order_status")
    String orderStatus;
    @SerializedName("paid_symbol")
    String paidSymbol;
    /**
     * Primitive, so an absent key reads as 0, as with customerRmaReasonId.
     */
    @SerializedName("process_type")
    int processType;
    /**
     * The amount stays as text with paidSymbol beside it.
     */
    @SerializedName("refund_amount")
    String refundAmount;
    @SerializedName("remark")
    String remark;

    public String getCustomerRmaReason() {
        return customerRmaReason;
    }

    public int getCustomerRmaReasonId() {
        return customerRmaReasonId;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlSave() {
        return imageUrlSave;
    }

    public List<PostSaleItemEntity.ItemDTO> getItem() {
        return item;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaidSymbol() {
        return paidSymbol;
    }

    public int getProcessType() {
        return processType;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setCustomerRmaReason(String customerRmaReason) {
        this.customerRmaReason = customerRmaReason;
    }

    public void setCustomerRmaReasonId(int customerRmaReasonId) {
        this.customerRmaReasonId = customerRmaReasonId;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlSave(List<String> imageUrlSave) {
        this.imageUrlSave = imageUrlSave;
    }

    public void setItem(List<PostSaleItemEntity.ItemDTO> item) {
        this.item = item;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaidSymbol(String paidSymbol) {
        this.paidSymbol = paidSymbol;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
