/*
 * Carries the three strings the server returns for sharing: a url, a qr_code_url and a
 * qr_code_buffer. They are bound from JSON by Gson and passed between Android components through
 * Parceler, with no checks or conversion in between.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ShareParamEntity {

    @SerializedName("qr_code_buffer")
    String qrCodeBuffer;

    @SerializedName("qr_code_url")
    String qrCodeUrl;

    @SerializedName("url")
    String url;

    public String getQrCodeBuffer() {
        return qrCodeBuffer;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setQrCodeBuffer(String qrCodeBuffer) {
        this.qrCodeBuffer = qrCodeBuffer;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
