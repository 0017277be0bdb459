/*
 * Describes one recommendation group that Gson reads from JSON: an id, a label, type, source and
 * mark strings, and the list of ProductEntity items shown under it. recommendSourceType and
 * recommendSourceId carry no JSON key annotation and are filled in through their setters.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductRecommendsEntity {
    @SerializedName("rec_id")
    String recId;
    @SerializedName("rec_label")
    String recLabel;
    @SerializedName("rec_type")
    String recType;
    @SerializedName("rec_source")
    String recSource;
    @SerializedName("recommend_mark")
    String recommendMark;
    /**
     * Each element is a ProductEntity summary. The list is null when the "products" key is absent.
     */
    @SerializedName("products")
    List<ProductEntity> products;

    // 推荐商品类型
    String recommendSourceType;
    // 推荐商品Id
    String recommendSourceId;

    public String getRecId() {
        return recId;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public String getRecLabel() {
        return recLabel;
    }

    public String getRecType() {
        return recType;
    }

    public String getRecSource() {
        return recSource;
    }

    public String getRecommendMark() {
        return recommendMark;
    }

    public String getRecommendSourceType() {
        return recommendSourceType;
    }

    public String getRecommendSourceId() {
        return recommendSourceId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    public void setRecLabel(String recLabel) {
        this.recLabel = recLabel;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public void setRecSource(String recSource) {
        this.recSource = recSource;
    }

    public void setRecommendMark(String recommendMark) {
        this.recommendMark = recommendMark;
    }

    public void setRecommendSourceType(String recommendSourceType) {
        this.recommendSourceType = recommendSourceType;
    }

    public void setRecommendSourceId(String recommendSourceId) {
        this.recommendSourceId = recommendSourceId;
    }
}
