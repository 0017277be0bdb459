/*
 * Holds the detail of one after-sale request as Gson parses it: scalar fields, a list of image
 * URLs, a nested return address, and items that reuse the item type of PostSaleListEntity. A
 * change to that nested type therefore changes parsing in both classes. refundAmount stays a
 * string beside paidSymbol, so nothing here does money arithmetic. returnStatus and status are
 * boxed, so an absent value is null rather than 0.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostSaleDetailEntity {


    @SerializedName("created_at")
    String createdAt;
    @SerializedName("customer_rma_reason")
    String customerRmaReason;
    @SerializedName("exec_time")
    String execTime;
    @SerializedName("image_url")
    List<String> imageUrl;
    /**
     * Typed as PostSaleListEntity.ListDTO.ItemDTO, whose nested items come from the key
     * "children"; it is a different type from PostSaleItemEntity.ItemDTO, which reads
     * "child_item".
     */
    @SerializedName("item")
    List<PostSaleListEntity.ListDTO.ItemDTO> item;
    @SerializedName("paid_symbol")
    String paidSymbol;
    /**
     * Primitive, so a missing key reads as 0, unlike returnStatus and status below.
     */
    @SerializedName("process_type")
    int processType;
    /**
     * Kept as the text sent; convert it explicitly before any arithmetic.
     */
    @SerializedName("refund_amount")
    String refundAmount;
    @SerializedName("remark")
    String remark;
    @SerializedName("return_address")
    ReturnAddressDTO returnAddress;
    /**
     * Boxed Integer, so it is null when the key is missing or null in the JSON. Unboxing a null
     * into an int throws NullPointerException, so check for null first.
     */
    @SerializedName("return_status")
    Integer returnStatus;
    @SerializedName("rma_no")
    String rmaNo;
    /**
     * Follows the same nullable rule as returnStatus; PostSaleListEntity.ListDTO stores the same
     * key as a primitive int instead.
     */
    @SerializedName("status")
    Integer status;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCustomerRmaReason() {
        return customerRmaReason;
    }

    public String getExecTime() {
        return execTime;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public List<PostSaleListEntity.ListDTO.ItemDTO> getItem() {
        return item;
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

    public ReturnAddressDTO getReturnAddress() {
        return returnAddress;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public String getRmaNo() {
        return rmaNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerRmaReason(String customerRmaReason) {
        this.customerRmaReason = customerRmaReason;
    }

    public void setExecTime(String execTime) {
        this.execTime = execTime;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItem(List<PostSaleListEntity.ListDTO.ItemDTO> item) {
        this.item = item;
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

    public void setReturnAddress(ReturnAddressDTO returnAddress) {
        this.returnAddress = returnAddress;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setRmaNo(String rmaNo) {
        this.rmaNo = rmaNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Return address block. Its fields are public as well as having accessors, so callers can
     * write them directly without going through the setters.
     */
    public static class ReturnAddressDTO {
        @SerializedName("return_address_info")
        public String returnAddressInfo;
        @SerializedName("return_mobile")
        public String returnMobile;
        @SerializedName("return_name")
        public String returnName;

        public String getReturnAddressInfo() {
            return returnAddressInfo;
        }

        public String getReturnMobile() {
            return returnMobile;
        }

        public String getReturnName() {
            return returnName;
        }

        public void setReturnAddressInfo(String returnAddressInfo) {
            this.returnAddressInfo = returnAddressInfo;
        }

        public void setReturnMobile(String returnMobile) {
            this.returnMobile = returnMobile;
        }

        public void setReturnName(String returnName) {
            this.returnName = returnName;
        }
    }

}
