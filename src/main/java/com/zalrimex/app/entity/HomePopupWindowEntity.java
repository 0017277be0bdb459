package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A pop-up the user must see on the main screen (type and text).
 */
@Parcel
public class HomePopupWindowEntity {

    @SerializedName("type")
    String type;

    @SerializedName("content")
    String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

}
