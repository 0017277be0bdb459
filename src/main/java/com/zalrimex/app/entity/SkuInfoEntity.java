/*
 * Identifies one variant by a product id and its list of attribute values. It defines value
 * equality on exactly those two fields, so variants can be compared in lists and used as keys in
 * hash-based sets and maps. It is Parceler-enabled and appears in SpuInfoEntity under sku_info.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class SkuInfoEntity {

    @SerializedName("product_id")
    String productId;

    @SerializedName("attributes")
    List<CurrentProductAttributeEntity> attributes;

    /**
     * Two instances are equal when their product ids and attribute lists are equal. List.equals
     * compares elements in order, using each attribute's own equals, so the same attributes in
     * another order do not match. getClass() rather than instanceof keeps subclasses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SkuInfoEntity that = (SkuInfoEntity) o;
        return Objects.equals(productId, that.productId)
                && Objects.equals(attributes, that.attributes);
    }

    public List<CurrentProductAttributeEntity> getAttributes() {
        return attributes;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Built from the same two fields as equals, so equal instances hash alike. Changing either
     * field after adding the object to a HashSet or HashMap changes its hash and strands the
     * entry.
     */
    @Override
    public int hashCode() {
        return Objects.hash(productId, attributes);
    }

    public void setAttributes(List<CurrentProductAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
