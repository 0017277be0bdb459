/*
 * Holds one product review with its images and any shop reply, read by Gson and carried with
 * Parceler. The same type appears in completed lists and, grouped by order, in pending lists, so
 * fields absent from a given response stay null or at their defaults. All fields are public, and
 * the accessors only read or store them.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CommentEntity {

    @SerializedName("comment_id")
    public String commentId;

    @SerializedName("content")
    public String content;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("customer_avatar")
    public String customerAvatar;

    @SerializedName("customer_name")
    public String customerName;
    /**
     * Accepts images or pictures on input and writes images; if both keys appear, the later one in
     * the JSON object wins. The field is declared as ArrayList, so Gson builds an ArrayList and
     * setImages accepts only that type.
     */
    @SerializedName(value = "images", alternate = {"pictures"})
    public ArrayList<String> images;

    /**
     * Kept as text, not a boolean; nothing here interprets it.
     */
    @SerializedName("is_recommend")
    public String isRecommend;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_image")
    public String productImage;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("product_sku")
    public String productSku;

    @SerializedName("replied_at")
    public String repliedAt;

    @SerializedName("reply_content")
    public String replyContent;

    @SerializedName("reply_name")
    public String replyName;

    /**
     * Defaults to 5: the implicit no-argument constructor runs under Gson, so a missing or null
     * score stays 5 rather than 0. No range check is applied to values that the server or setScore
     * supply.
     */
    @SerializedName("score")
    public int score = 5;

    /**
     * Same alias rule as images, with small_pictures as the alternate. It is declared as List, and
     * nothing here ties its entries to images by index or length.
     */
    @SerializedName(value = "small_images", alternate = {"small_pictures"})
    public List<String> smallImages;


    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCustomerAvatar() {
        return customerAvatar;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the stored list itself; edits made through it change this entity.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getRepliedAt() {
        return repliedAt;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyName() {
        return replyName;
    }

    public int getScore() {
        return score;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerAvatar(String customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setRepliedAt(String repliedAt) {
        this.repliedAt = repliedAt;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }
}
