/*
 * Holds a section's selected value and its integer options, parsed by Gson.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * 主页分类  実体
 */

@Parcel
public class HomeTypeEntity {
    @SerializedName("selected")
    int selected;

    @SerializedName("options")
    List<Integer> options;

    public HomeTypeEntity() {
    }

    public int getSelected() {
        return selected;
    }

    public List<Integer> getOptions() {
        return options;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setOptions(List<Integer> options) {
        this.options = options;
    }

    /**
     * True only when selected is 1. A value of 0, 2 or a missing key (which leaves 0) gives false,
     * and options is never consulted.
     */
    public boolean isTextTitle() {
        return selected == 1;
    }
}
