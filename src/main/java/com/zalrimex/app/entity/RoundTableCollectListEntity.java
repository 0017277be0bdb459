/*
 * Gson maps a response's "blog_list" array and "pagination" object onto this holder, and the
 * accessors pass both through unchanged.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundTableCollectListEntity {

    /**
     * Reads the key "blog_list", whereas RoundTableListEntity reads "blogs".
     */
    @SerializedName("blog_list")
    List<RoundTableEntity> blogs;

    @SerializedName("pagination")
    PaginationEntity pagination;

    public List<RoundTableEntity> getBlogs() {
        return blogs;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public void setBlogs(List<RoundTableEntity> blogs) {
        this.blogs = blogs;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }
}
