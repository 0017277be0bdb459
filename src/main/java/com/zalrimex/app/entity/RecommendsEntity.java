/*
 * Wraps a JSON object whose "recommends" array Gson turns into a list of ProductRecommendsEntity
 * groups. The list is null when the key is missing.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendsEntity {
    @SerializedName("recommends")
    List<ProductRecommendsEntity> recommends;

    public List<ProductRecommendsEntity> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<ProductRecommendsEntity> recommends) {
        this.recommends = recommends;
    }
}
