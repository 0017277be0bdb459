/*
 * Holds one search word, its url and a highlight flag, read by Gson from "hot_word", "url" and
 * "is_highlight" and passable through Parcels via Parceler.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SearchRecordEntity {

    @SerializedName("url")
    public String url;

    @SerializedName("hot_word")
    public String word;

    /**
     * False unless the JSON or setHighlight says otherwise.
     */
    @SerializedName("is_highlight")
    public boolean isHighlight = false;

    public String getUrl() {
        return url;
    }

    public String getWord() {
        return word;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
