/*
 * Holds chosen product attributes and a quantity, marked for Parceler so it can travel in Parcels.
 */
package com.zalrimex.app.entity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SelectAttrEntity {

    /**
     * Starts empty; the setter and the two-argument constructor replace it with the caller's list
     * by reference.
     */
    public  List<CurrentProductAttributeEntity> attrs = new ArrayList<>();

    /**
     * Defaults to 1 unless set.
     */
    public int num = 1;

    public SelectAttrEntity() {

    }

    public List<CurrentProductAttributeEntity> getAttrs() {
        return attrs;
    }

    public int getNum() {
        return num;
    }

    public void setAttrs(List<CurrentProductAttributeEntity> attrs) {
        this.attrs = attrs;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public SelectAttrEntity(List<CurrentProductAttributeEntity> attrs, int num) {
        this.attrs = attrs;
        this.num = num;
    }
}
