/*
 * Holds the settings of the block that HomeContentEntity reads from product_tab: a list of
 * HomeTabOnlyEntity tabs, a selected-tab colour, an integer tab style, a show count and shared
 * styling such as background colour, button and discount flag. Gson fills it and Parceler can
 * carry it; two derived checks read the background colour and the tab style.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import java.util.List;

import org.parceler.Parcel;

/**
 * 首页楼层产品tab标签
 */
@Parcel
public class HomeProductTabEntity {
    @SerializedName("background_color")
    String backgroundColor;
    /**
     * Bound to is_show_btn like the isShowBtn fields of the sibling entities, but its accessors
     * are getIsShowButton and setIsShowButton.
     */
    @SerializedName("is_show_btn")
    HomeProductBtnEntity isShowButton;
    @SerializedName("is_show_discount")
    boolean isShowDiscount;
    @SerializedName("show_num")
    int showNum;
    @SerializedName("tab_selected_color")
    String tabSelectedColor;
    @SerializedName("tab_style")
    int tabStyle;
    @SerializedName("tabs")
    List<HomeTabOnlyEntity> tabs;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public HomeProductBtnEntity getIsShowButton() {
        return isShowButton;
    }

    public int getShowNum() {
        return showNum;
    }

    public String getTabSelectedColor() {
        return tabSelectedColor;
    }

    public int getTabStyle() {
        return tabStyle;
    }

    public List<HomeTabOnlyEntity> getTabs() {
        return tabs;
    }

    /**
     * 背景是否是白色的
     */
    public boolean isBackgroundWhite() {
        if (backgroundColor == null) {
            return false;
        }
        // Same rule as in HomeProductOnlyEntity: null gives false, otherwise the colour is
        // lower-cased before it is compared with "#ffffff", so upper-case input is normalised
        // first.
        String color = backgroundColor.toLowerCase();
        return StringUtils.equalsNotNull(color, "#ffffff");
    }

    public boolean isShowDiscount() {
        return isShowDiscount;
    }

    public boolean isTabIndicatorVisible() {
        // Styles 1 and 2 show the indicator; 0 from a missing tab_style key, or any other code
        // such as 3, hides it.
        return tabStyle == 1 || tabStyle == 2;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setIsShowButton(HomeProductBtnEntity isShowButton) {
        this.isShowButton = isShowButton;
    }

    public void setShowDiscount(boolean showDiscount) {
        isShowDiscount = showDiscount;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setTabSelectedColor(String tabSelectedColor) {
        this.tabSelectedColor = tabSelectedColor;
    }

    public void setTabStyle(int tabStyle) {
        this.tabStyle = tabStyle;
    }

    public void setTabs(List<HomeTabOnlyEntity> tabs) {
        this.tabs = tabs;
    }
}
