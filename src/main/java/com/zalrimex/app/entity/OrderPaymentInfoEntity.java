/*
 * Holds a payment name and identity number from JSON; isIdentityExist passes the identity number
 * to StringUtils.isAllNotBlank.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import org.parceler.Parcel;

@Parcel
public class OrderPaymentInfoEntity {

    @SerializedName("payment_name")
    String paymentName;

    @SerializedName("identity_no")
    String identityNo;

    /**
     * Needed because declaring the two-argument constructor removes Java's implicit no-argument
     * one, which Parceler and Gson use to create instances.
     */
    public OrderPaymentInfoEntity(){

    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getPaymentName() {
        return paymentName;
    }

    /**
     * Only identityNo is passed, so paymentName does not affect the result.
     */
    public boolean isIdentityExist() {
        return StringUtils.isAllNotBlank(identityNo);
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public OrderPaymentInfoEntity(String paymentName, String identityNo) {
        this.paymentName = paymentName;
        this.identityNo = identityNo;
    }
}
