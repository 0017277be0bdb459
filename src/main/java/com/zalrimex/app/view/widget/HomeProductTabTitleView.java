package com.zalrimex.app.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title of the home product tabs: besides the selected text colour, the selected tab gets
 * a background drawable.
 */
public class HomeProductTabTitleView extends SimplePagerTitleView {

    private Drawable selectedBgDrawable;

    public HomeProductTabTitleView(Context context) {
        super(context);
    }

    public void setSelectedBgDrawable(Drawable selectedBgDrawable) {
        this.selectedBgDrawable = selectedBgDrawable;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(selectedBgDrawable);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(null);
    }
}
