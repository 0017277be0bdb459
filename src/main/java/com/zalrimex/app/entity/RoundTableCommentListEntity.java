/*
 * Gson fills this holder from a response's "comments" array and its integer "count" and "page"
 * values; the accessors pass them through without checks.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundTableCommentListEntity {


    @SerializedName("comments")
    List<RoundTableCommentEntity> comments;

    /**
     * Stays 0 when the key is absent, as does page.
     */
    @SerializedName("count")
    int count;

    @SerializedName("page")
    int page;

    public List<RoundTableCommentEntity> getComments() {
        return comments;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public void setComments(List<RoundTableCommentEntity> comments) {
        this.comments = comments;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
