/*
 * Groups the variant data of a product as parsed by Gson. It holds a list of SkuInfoEntity
 * entries, each pairing a product id with attribute values, the id and attribute values of the
 * current product, and a list of ProductAttributeEntity attribute definitions. Because
 * SkuInfoEntity compares by value, the current attribute values can be tested against each entry's
 * attribute list. Nothing here computes a value; all members are plain accessors.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpuInfoEntity {

    @SerializedName("sku_info")
    List<SkuInfoEntity> skuInfo;

    @SerializedName("current_product_id")
    String currentProductId;

    /**
     * Attribute definitions typed as ProductAttributeEntity, a different type from the
     * CurrentProductAttributeEntity values held per variant and for the current product.
     */
    @SerializedName("attributes")
    List<ProductAttributeEntity> attributes;

    /**
     * Same element type as SkuInfoEntity.attributes, so this list can be compared with a variant's
     * list through List.equals, which depends on element order.
     */
    @SerializedName("current_product_attributes")
    List<CurrentProductAttributeEntity> currentProductAttrs;

    public List<ProductAttributeEntity> getAttributes() {
        return attributes;
    }

    public List<CurrentProductAttributeEntity> getCurrentProductAttrs() {
        return currentProductAttrs;
    }

    public String getCurrentProductId() {
        return currentProductId;
    }

    public List<SkuInfoEntity> getSkuInfo() {
        return skuInfo;
    }

    public void setAttributes(List<ProductAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public void setCurrentProductAttrs(List<CurrentProductAttributeEntity> currentProductAttrs) {
        this.currentProductAttrs = currentProductAttrs;
    }

    public void setCurrentProductId(String currentProductId) {
        this.currentProductId = currentProductId;
    }

    public void setSkuInfo(List<SkuInfoEntity> skuInfo) {
        this.skuInfo = skuInfo;
    }
}
