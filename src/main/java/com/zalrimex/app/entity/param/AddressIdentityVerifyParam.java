/*
 * Pairs an identity number string with an address id, written by Gson as identity_no and
 * address_id, with no setters after construction.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

public class AddressIdentityVerifyParam {
    public AddressIdentityVerifyParam(String identityNo, int addressId) {
        this.identityNo = identityNo;
        this.addressId = addressId;
    }

    @SerializedName("identity_no")
    String identityNo ;
    @SerializedName("address_id")
    int addressId ;
}
