package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * An image captcha as a data URI.
 */
@Parcel
public class ImageCodeEntity {

    @SerializedName("captcha")
    String captcha;

    public String getCaptcha() {
        return captcha;
    }

}
