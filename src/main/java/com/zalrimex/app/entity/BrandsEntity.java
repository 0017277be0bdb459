package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The brand page: brands grouped by initial, the index bar and the recommended brands.
 */
public class BrandsEntity {
    @SerializedName("brand_indexes")
    public List<BrandIndex> brandIndexes;

    @SerializedName("brand_list")
    public List<BrandsItem> brandList;

    @SerializedName("recommend_list")
    public List<RecommendItem> recommendList;

    /**
     * A letter of the index bar; isHas tells whether any brand starts with it.
     */
    public static class BrandIndex {
        @SerializedName("name")
        public String name;

        @SerializedName("is_has")
        public boolean isHas;
    }

    /**
     * The brands under one initial.
     */
    public static class BrandsItem {
        @SerializedName("index")
        public String index;

        @SerializedName("brands")
        public List<Brand> brands;

        /**
         * A brand of the list.
         */
        public static class Brand {
            @SerializedName("id")
            public int id;

            @SerializedName("name")
            public String name;

            @SerializedName("is_hot")
            public int hot;

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isHot() {
                return hot == 1;
            }
        }
    }

    /**
     * A recommended brand with its picture.
     */
    public static class RecommendItem {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("image_url")
        public String imageUrl;
    }
}
