/*
 * Holds a page of finished comments with a count, readable by Gson from JSON and passable through
 * Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CommentCompletedListEntity {

    @SerializedName("comments")
    public List<CommentEntity> comments;

    /**
     * Taken as sent; it is not derived from comments.size().
     */
    @SerializedName("count")
    public int count;


    /**
     * Kept because the two-argument constructor would otherwise remove Java's implicit no-argument
     * constructor.
     */
    public CommentCompletedListEntity() {
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public int getCount() {
        return count;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public void setCount(int count) {
        this.count = count;
    }
	public CommentCompletedListEntity(List<CommentEntity> comments, int count) {
		this.comments = comments;
		this.count = count;
	}
}
