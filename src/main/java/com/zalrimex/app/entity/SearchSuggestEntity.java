/*
 * One suggestion string that Gson reads from the "text" key, null when the key is absent.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A suggested search text.
 */
@Parcel
public class SearchSuggestEntity {

    @SerializedName("text")
    String text;

    public String getText() {
        return text;
    }

}
