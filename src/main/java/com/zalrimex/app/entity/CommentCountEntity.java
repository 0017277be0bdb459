/*
 * Holds comment totals and a star figure for a product, read by Gson and passed through Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CommentCountEntity {

    @SerializedName("count")
    int count;

    @SerializedName("count_with_image")
    int countWithImage;

    /**
     * Kept as text, unlike the int counts beside it.
     */
    @SerializedName("five_star")
    String fiveStar;

    /**
     * Starts at 5. With no constructor declared, Java's implicit one runs, so Gson keeps 5 when
     * star_num is missing or null.
     */
    @SerializedName("star_num")
    int starNum = 5;

    public int getCount() {
        return count;
    }

    public int getCountWithImage() {
        return countWithImage;
    }

    public String getFiveStar() {
        return fiveStar;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountWithImage(int countWithImage) {
        this.countWithImage = countWithImage;
    }

    public void setFiveStar(String fiveStar) {
        this.fiveStar = fiveStar;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
