/*
 * Groups the product-detail data loaded separately from the main page: favourite state, comment
 * count, comments, recommendations and store. Gson fills it from JSON. Unlike the other entities
 * here, it has no @Parcel, so Parceler does not wrap it.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AsyncProductDetailEntity {
    /**
     * The field is named commentCountEntity, but its JSON key is "comment_count".
     */
    @SerializedName("comment_count")
    CommentCountEntity commentCountEntity;
    @SerializedName("comments")
    List<CommentEntity> comments;
    /**
     * A missing key leaves this and the other object fields null, so readers must check before
     * use.
     */
    @SerializedName("favourite")
    FavouriteEntity favourite;
    @SerializedName("recommends")
    List<ProductRecommendsEntity> recommends;
    @SerializedName("store")
    StoreModel store;

    public AsyncProductDetailEntity() {
    }

    /**
     * The parameters recommendsEntities and productStoreEntity fill recommends and store.
     * Favourite comes first here, though it is the third field.
     */
    public AsyncProductDetailEntity(FavouriteEntity favourite, CommentCountEntity commentCountEntity, List<CommentEntity> comments, List<ProductRecommendsEntity> recommendsEntities, StoreModel productStoreEntity) {
        this.favourite = favourite;
        this.commentCountEntity = commentCountEntity;
        this.comments = comments;
        this.recommends = recommendsEntities;
        this.store = productStoreEntity;
    }

    public CommentCountEntity getCommentCountEntity() {
        return commentCountEntity;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public FavouriteEntity getFavourite() {
        return favourite;
    }

    public List<ProductRecommendsEntity> getRecommends() {
        return recommends;
    }

    public StoreModel getStore() {
        return store;
    }

    public void setCommentCountEntity(CommentCountEntity commentCountEntity) {
        this.commentCountEntity = commentCountEntity;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public void setFavourite(FavouriteEntity favourite) {
        this.favourite = favourite;
    }

    public void setRecommends(List<ProductRecommendsEntity> recommends) {
        this.recommends = recommends;
    }

    public void setStore(StoreModel store) {
        this.store = store;
    }
}
