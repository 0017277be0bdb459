/*
 * Pairs a button colour string with a boolean status, read from an is_show_btn JSON object;
 * HomeContentEntity, HomeProductOnlyEntity and HomeProductTabEntity each hold one.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeProductBtnEntity {

    @SerializedName("btn_color")
    String btnColor;
    @SerializedName("status")
    boolean status;

    public String getBtnColor() {
        return btnColor;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
