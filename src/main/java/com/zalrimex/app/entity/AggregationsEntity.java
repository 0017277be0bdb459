/*
 * Carries the filter data returned with a search: brand index groups, whether more brands exist,
 * categories, stores, attributes and a category tree. Gson maps the snake_case keys and Parceler
 * can wrap the object between screens. Its methods only store and return these lists.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AggregationsEntity {
    @SerializedName("attributes")
    List<AttributeEntity> attributes;
    /**
     * Each entry groups brands under one index key; see BrandIndexEntity.
     */
    @SerializedName("brands_index")
    List<BrandIndexEntity> brandIndexes;
    /**
     * Defaults to false when "brands_has_more" is absent.
     */
    @SerializedName("brands_has_more")
    boolean hasMoreBrands;
    @SerializedName("categories")
    List<CategoryFilterEntity> categories;
    /**
     * Stores reuse AttributeEntity, so each store has the same key, name, level and nested list
     * shape as an attribute.
     */
    @SerializedName("stores")
    List<AttributeEntity> stores;
    /**
     * The JSON key and field are "categories_tree", while the constructor parameter and
     * setCategoriesPlat use "categoriesPlat" for the same field.
     */
    @SerializedName("categories_tree")
    List<CategoriesPlatModel> categoriesTree;

    public AggregationsEntity() {
    }

    /**
     * Parameter order differs from the field order. stores and attributes share one type, so
     * swapping them still compiles.
     */
    public AggregationsEntity(List<BrandIndexEntity> brandIndexes, boolean hasMoreBrands, List<CategoryFilterEntity> categories, List<AttributeEntity> stores, List<AttributeEntity> attributes, List<CategoriesPlatModel> categoriesPlat) {
        this.brandIndexes = brandIndexes;
        this.hasMoreBrands = hasMoreBrands;
        this.categories = categories;
        this.stores = stores;
        this.attributes = attributes;
        this.categoriesTree = categoriesPlat;
    }

    public List<AttributeEntity> getAttributes() {
        return attributes;
    }

    public List<BrandIndexEntity> getBrandIndexes() {
        return brandIndexes;
    }

    public List<CategoryFilterEntity> getCategories() {
        return categories;
    }

    public List<CategoriesPlatModel> getCategoriesTree() {
        return categoriesTree;
    }

    public List<AttributeEntity> getStores() {
        return stores;
    }

    public boolean isHasMoreBrands() {
        return hasMoreBrands;
    }

    public void setAttributes(List<AttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public void setBrandIndexes(List<BrandIndexEntity> brandIndexes) {
        this.brandIndexes = brandIndexes;
    }

    public void setCategories(List<CategoryFilterEntity> categories) {
        this.categories = categories;
    }

    /**
     * Writes categoriesTree; there is no setCategoriesTree.
     */
    public void setCategoriesPlat(List<CategoriesPlatModel> categoriesPlat) {
        this.categoriesTree = categoriesPlat;
    }

    public void setHasMoreBrands(boolean hasMoreBrands) {
        this.hasMoreBrands = hasMoreBrands;
    }

    public void setStores(List<AttributeEntity> stores) {
        this.stores = stores;
    }
}
