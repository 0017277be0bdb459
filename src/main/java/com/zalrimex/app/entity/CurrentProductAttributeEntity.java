/*
 * Holds one attribute entry, made of two int keys and their string values. It defines value
 * equality over all four fields, so instances behave correctly in hash sets, in maps and in list
 * lookups that use equals. clone gives a separate copy that can be edited without touching the
 * original.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class CurrentProductAttributeEntity implements Cloneable{
    @SerializedName("attribute_key")
    int attributeKey;
    @SerializedName("attribute_value_key")
    int attributeValueKey;
    @SerializedName("attribute_key_value")
    String attributeKeyValue;
    @SerializedName("attribute_value_key_value")
    String attributeValueKeyValue;

    /**
     * Requires an exact class match, so a subclass instance never equals this one; Objects.equals
     * lets either string be null, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CurrentProductAttributeEntity that = (CurrentProductAttributeEntity) obj;
        return attributeKey == that.attributeKey &&
                attributeValueKey == that.attributeValueKey &&
                Objects.equals(attributeKeyValue, that.attributeKeyValue) &&
                Objects.equals(attributeValueKeyValue, that.attributeValueKeyValue);
    }

    public int getAttributeKey() {
        return attributeKey;
    }

    public String getAttributeKeyValue() {
        return attributeKeyValue;
    }

    public int getAttributeValueKey() {
        return attributeValueKey;
    }

    public String getAttributeValueKeyValue() {
        return attributeValueKeyValue;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always share a hash;
        // the different field order does not matter.
        return Objects.hash(attributeKey, attributeKeyValue, attributeValueKey, attributeValueKeyValue);
    }

    public void setAttributeKey(int attributeKey) {
        this.attributeKey = attributeKey;
    }

    public void setAttributeKeyValue(String attributeKeyValue) {
        this.attributeKeyValue = attributeKeyValue;
    }

    public void setAttributeValueKey(int attributeValueKey) {
        this.attributeValueKey = attributeValueKey;
    }

    public void setAttributeValueKeyValue(String attributeValueKeyValue) {
        this.attributeValueKeyValue = attributeValueKeyValue;
    }

    /**
     * Object.clone copies every field; since these are ints and immutable strings, the copy shares
     * nothing that can change. Implementing Cloneable is what stops super.clone from throwing.
     */
    @Override
    public CurrentProductAttributeEntity clone() throws CloneNotSupportedException {
        CurrentProductAttributeEntity entity = (CurrentProductAttributeEntity) super.clone();
        return entity;
    }
}
