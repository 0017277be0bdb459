/*
 * Holds the top-level page data Gson reads: a title, a content string kept unparsed here, an
 * optional popup window object and an integer page style that isRoundStyle turns into a flag;
 * @Parcel lets Parceler carry it in a Parcel.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * 首页楼层列表数据
 */

@Parcel
public class HomeIndexEntity {

    @SerializedName("content")
    String content;
    @SerializedName("popup_window")
    HomePopupWindowEntity homePopupWindowEntity;
    @SerializedName("page_style")
    int pageStyle;
    @SerializedName("title")
    String title;

    public String getContent() {
        return content;
    }

    public HomePopupWindowEntity getHomePopupWindowEntity() {
        return homePopupWindowEntity;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public String getTitle() {
        return title;
    }

    /**
     *是否需要显示圆角样式
     */
    public boolean isRoundStyle() {
        // Only the value 1 counts; 0 from a missing page_style key, or a value such as 2, gives
        // false.
        return pageStyle == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHomePopupWindowEntity(HomePopupWindowEntity homePopupWindowEntity) {
        this.homePopupWindowEntity = homePopupWindowEntity;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
