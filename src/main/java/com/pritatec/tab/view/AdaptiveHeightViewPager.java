package com.pritatec.tab.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that wraps its height to its pages, so it can sit in a scrolling list with
 * layout_height="wrap_content".
 */
public class AdaptiveHeightViewPager extends ControlScrollViewPager {

    public AdaptiveHeightViewPager(Context context) {
        this(context, null);
    }

    public AdaptiveHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerAdaptiveHeight(true);
    }
}
