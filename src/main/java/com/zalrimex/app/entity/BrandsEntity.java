/*
 * A plain Gson model of a brand directory with public fields: a letter index, brands grouped under
 * each index, and a recommended list with images. Only the nested Brand type is Parcelable,
 * written by hand. Single brands can therefore travel in an Intent or Bundle, while the grouping
 * types cannot.
 */
package com.zalrimex.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The brand page: brands grouped by initial, the index bar and the recommended brands.
 */
public class BrandsEntity {
    /**
     * These lists stay null when the response lacks them, as no field is initialised.
     */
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

        /**
         * Gson maps a JSON boolean straight to this field; it is false when the key is absent.
         */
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
        public static class Brand implements Parcelable {
            @SerializedName("id")
            public int id;

            @SerializedName("name")
            public String name;

            /**
             * Kept as the raw int from JSON. isHot reads only 1 as hot, so 0, 2 or any other value
             * is not hot.
             */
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

            /**
             * A no-argument constructor for building a Brand in code, then filling it with setId
             * and setName.
             */
            public Brand() {
            }

            /**
             * Reads id, name and hot in the order writeToParcel writes them. Changing one order
             * without the other mixes up the values.
             */
            protected Brand(Parcel in) {
                id = in.readInt();
                name = in.readString();
                hot = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeInt(hot);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild Brand objects and,
             * through newArray, arrays of them.
             */
            public static final Creator<Brand> CREATOR = new Creator<Brand>() {
                @Override
                public Brand createFromParcel(Parcel in) {
                    return new Brand(in);
                }

                @Override
                public Brand[] newArray(int size) {
                    return new Brand[size];
                }
            };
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
