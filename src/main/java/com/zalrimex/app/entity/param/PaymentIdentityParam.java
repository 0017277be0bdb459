/*
 * Pairs an identity number with a payment name, written by Gson as identity_no and payment_name,
 * with no setters after construction.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class PaymentIdentityParam {

    public PaymentIdentityParam(String identityNo, String paymentName) {
        this.identityNo = identityNo;
        this.paymentName = paymentName;
    }

    @SerializedName("identity_no")
    String identityNo;
    @SerializedName("payment_name")
    String paymentName;
}
