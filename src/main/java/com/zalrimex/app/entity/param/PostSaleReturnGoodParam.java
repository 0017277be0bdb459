/*
 * Body for sending a return shipment's details for an after-sale record: the record id, a
 * logistics company name, a carrier code and a free-text remark. It can be built in one
 * constructor call, or with the no-arg constructor and then the setters. Gson writes each field
 * under its snake_case key.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class PostSaleReturnGoodParam {
    /**
     * Primitive, so it stays 0 when the no-arg constructor is used and setRmaMasterId is never
     * called.
     */
    @SerializedName("rma_master_id")
    int rmaMasterId;
    @SerializedName("logistics_company")
    String logisticsCompany;
    @SerializedName("carrier_code")
    String carrierCode;
    @SerializedName("return_remark")
    String returnRemark;

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public int getRmaMasterId() {
        return rmaMasterId;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public void setRmaMasterId(int rmaMasterId) {
        this.rmaMasterId = rmaMasterId;
    }

    /**
     * Assigns all four values directly with no checks.
     */
    public PostSaleReturnGoodParam(int rmaMasterId, String logisticsCompany, String carrierCode, String returnRemark) {
        this.rmaMasterId = rmaMasterId;
        this.logisticsCompany = logisticsCompany;
        this.carrierCode = carrierCode;
        this.returnRemark = returnRemark;
    }

    /**
     * Leaves the three strings null and the id at 0.
     */
    public PostSaleReturnGoodParam() {
    }
}
