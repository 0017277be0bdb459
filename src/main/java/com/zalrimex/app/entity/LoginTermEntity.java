package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A term the user agrees to when signing in (title and the page that shows it).
 */
public class LoginTermEntity {
    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;
}
