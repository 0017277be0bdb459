package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * An activity line on the product page: its text and the page it links to.
 */
@Parcel
public class ActivityEntity {

    @SerializedName("content")
    String content;

    @SerializedName("url")
    String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

}
