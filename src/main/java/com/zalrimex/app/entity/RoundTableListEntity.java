package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a post list read from the "blogs" key, together with its total count.
 */
public class RoundTableListEntity {


    @SerializedName("blogs")
    List<RoundTableEntity> blogs;

    @SerializedName("count")
    int count;

    public List<RoundTableEntity> getBlogs() {
        return blogs;
    }

    public int getCount() {
        return count;
    }

    public void setBlogs(List<RoundTableEntity> blogs) {
        this.blogs = blogs;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
