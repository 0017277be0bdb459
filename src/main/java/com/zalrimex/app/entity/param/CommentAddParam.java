/*
 * Request body for submitting reviews on an order: an order number plus one CommentsBeanParam per
 * product, each with a product id, sku, name, score, text and a list of image strings. Both
 * classes expose public fields as well as getters, setters and a no-arg constructor, so they can
 * be filled field by field or in one constructor call. Gson writes each field under its snake_case
 * key.
 */
package com.zalrimex.app.entity.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentAddParam {

    @SerializedName("order_number")
    public String orderNumber;
    /**
     * Both the constructor and setComments store the caller's list reference, so later edits to
     * that list appear in the serialized body.
     */
    @SerializedName("comments")
    public List<CommentsBeanParam> comments;


    public List<CommentsBeanParam> getComments() {
        return comments;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setComments(List<CommentsBeanParam> comments) {
        this.comments = comments;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Assigns both values directly without checks; a null or empty list is accepted as is.
     */
    public CommentAddParam(String orderNumber, List<CommentsBeanParam> comments) {
        this.orderNumber = orderNumber;
        this.comments = comments;
    }


    /**
     * Leaves orderNumber and comments null until they are set.
     */
    public CommentAddParam() {
    }

    /**
     * One review entry tied to a product of the order.
     */
    public static class CommentsBeanParam {

        @SerializedName("product_id")
        public int productId;
        @SerializedName("sku")
        public String sku;
        @SerializedName("product_name")
        public String productName;
        /**
         * Primitive int, so an unset score is written as 0 rather than left out; no range is
         * enforced here.
         */
        @SerializedName("score")
        public int score;
        @SerializedName("content")
        public String content;
        /**
         * Image entries as plain strings, kept by reference and not checked here.
         */
        @SerializedName("images")
        public List<String> images;


        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getScore() {
            return score;
        }

        public String getSku() {
            return sku;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        /**
         * Assigns every field directly, so null or blank values pass through unchanged.
         */
        public CommentsBeanParam(int productId, String sku, String productName, int score, String content, List<String> images) {
            this.productId = productId;
            this.sku = sku;
            this.productName = productName;
            this.score = score;
            this.content = content;
            this.images = images;
        }

        /**
         * Leaves productId and score at 0 and the string and list fields null.
         */
        public CommentsBeanParam() {
        }
    }
}
