package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * The bound phone and e-mail shown in the security centre.
 */
@Parcel
public class SecurityCenterPageEntity {

    @SerializedName("cellphone")
    String cellphone;

    @SerializedName("email")
    String email;

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

}
