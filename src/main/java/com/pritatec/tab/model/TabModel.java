package com.pritatec.tab.model;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pritatec.tab.base.TabAdapter;
import com.pritatec.tab.base.TabLayout;
import com.pritatec.tab.view.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * What a TabLayout shows: one view per tab, in the order of the pages of the view pager.
 */
public class TabModel {
    public List<View> tabViews = new ArrayList<>();
    public boolean scrollable = true;
    public int[] indicatorColors;
    public TabAdapter tabAdapter;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public ControlScrollViewPager viewPager;
    public float indicatorPadding;
    public float tabWidth;
    public boolean indicatorVisible = true;
    public int tabTextStyle;
    public TabLayout tabLayout;
    public boolean autoSelect;
    public boolean smoothScroll = true;
    public boolean showUnderline = true;

    public void setViews(List<View> views) {
        this.tabViews = views;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setIndicatorColors(int[] indicatorColors) {
        this.indicatorColors = indicatorColors;
    }

    public void setTabAdapter(TabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setViewPager(ControlScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setIndicatorPadding(float indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
    }

    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
    }

    public void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
    }

    public void setTabTextStyle(int tabTextStyle) {
        this.tabTextStyle = tabTextStyle;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
    }
}
