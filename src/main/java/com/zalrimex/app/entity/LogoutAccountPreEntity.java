package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * The notice shown before an account is cancelled.
 */
@Parcel
public class LogoutAccountPreEntity {

    @SerializedName("content")
    String content;

    public String getContent() {
        return content;
    }

}
