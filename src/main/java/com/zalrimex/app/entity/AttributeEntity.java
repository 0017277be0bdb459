/*
 * Holds one filter attribute, read from JSON keys such as "attribute_values", that can nest
 * further attributes of the same type to form a tree. Value-based equals and hashCode let
 * instances be compared, kept in sets or used as map keys.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class AttributeEntity {
    /**
     * Children of this node; the JSON key is "attribute_values". Null ends the tree branch.
     */
    @SerializedName("attribute_values")
    List<AttributeEntity> attributes;
    @SerializedName("key")
    int key;
    @SerializedName("level")
    int level;
    @SerializedName("name")
    String name;

    public AttributeEntity() {
    }

    public AttributeEntity(int key, String name, int level, List<AttributeEntity> attributes) {
        this.key = key;
        this.name = name;
        this.level = level;
        this.attributes = attributes;
    }

    /**
     * Equal only when both objects are exactly this class and match on key, level, name and
     * attributes. The attributes test uses List equality, which calls this method on each child
     * and so compares whole subtrees. For example, two nodes with key 3, level 1, name "Red" and
     * null children are equal, but giving one a child makes them differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                AttributeEntity that = (AttributeEntity) o;
                boolean equals;
                if (this.key == that.key && this.level == that.level && Objects.equals(this.name, that.name)) {
                    if (Objects.equals(this.attributes, that.attributes)) {
                        equals = true;
                        return equals;
                    }
                }
                equals = false;
                return equals;
            }
        }
        return false;

    }

    public List<AttributeEntity> getAttributes() {
        return attributes;
    }

    public int getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the same four fields as equals, so equal objects hash alike. Changing a field after the
     * object is put in a hash set or map loses it there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.key, this.name, this.level, this.attributes);
    }

    public void setAttributes(List<AttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}
