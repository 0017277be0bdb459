/*
 * A Gson model of a category tree: a template number and a list of top categories. Each category
 * holds children of the same type, so the tree is as deep as the JSON nests. Fields are public,
 * and the getters on CategoryTree only return them.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The category tab: the category tree and the template the page is drawn with.
 */
public class CategoriesEntity {
    @SerializedName("template_type")
    public int templateType;

    @SerializedName("category_trees")
    public List<CategoryTree> categoryTrees;

    /**
     * The only setter, letting the whole tree be replaced after parsing.
     */
    public void setCategoryTrees(List<CategoryTree> categoryTrees) {
        this.categoryTrees = categoryTrees;
    }

    /**
     * A category with its banner and sub-categories.
     */
    public static class CategoryTree {
        @SerializedName("id")
        public int categoryId;

        @SerializedName("name")
        public String name;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("banner")
        public String banner;

        /**
         * Null when the JSON has no children key, so walking the tree needs a null check as well
         * as an empty-list check.
         */
        @SerializedName("children")
        public List<CategoryTree> children;

        /**
         * Returns categoryId, which Gson fills from the JSON key id.
         */
        public int getId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getBanner() {
            return banner;
        }
    }
}
