/*
 * Holds a keyword warning from the server: the original keyword, a suggested new one and an int
 * flag that says whether to show the suggestion.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

public class WordWarningEntity {
    @SerializedName("is_show")
    int isShow;

    @SerializedName("new_keyword")
    String newKeyword;

    @SerializedName("original_keyword")
    String originKeyword;

    public int getIsShow() {
        return isShow;
    }

    public String getNewKeyword() {
        return newKeyword;
    }

    public String getOriginKeyword() {
        return originKeyword;
    }

    /**
     * True only when isShow is 1; a value of 0 or 2, or a missing key (left at 0), all give false.
     */
    public boolean isShowRecommend() {
        return isShow == 1;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setNewKeyword(String newKeyword) {
        this.newKeyword = newKeyword;
    }

    public void setOriginKeyword(String originKeyword) {
        this.originKeyword = originKeyword;
    }
}
