/*
 * Builds on the sliding tabs by wrapping each plain title view in a vertical column, with a small
 * subtitle text view under the title. The two-argument setViewPager lets the parent build the
 * tabs, then swaps each TextView child in place for its column. The three-argument overload fills
 * in the subtitles, which it finds by their "subtitle" tag. styleTab is overridden so that a
 * column's title gets the normal styling and its subtitle copies the title's colour.
 */
package com.zalrimex.app.view.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The flash-sale tabs: each tab shows the sale's title over its time or state line.
 */
public class FlashSaleTabLayout extends SlidingTabLayout {

    public FlashSaleTabLayout(Context context) {
        super(context);
    }

    public FlashSaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, String[] titles, String[] subtitles) {
        setViewPager(viewPager, titles);
        // The loop stops at the shorter of the tab count and the subtitle array. Extra subtitles
        // are ignored, and tabs without one keep an empty subtitle.
        for (int i = 0; i < tabsContainer.getChildCount() && i < subtitles.length; i++) {
            View tab = tabsContainer.getChildAt(i);
            TextView subtitle = tab.findViewWithTag("subtitle");
            if (subtitle != null) {
                subtitle.setText(subtitles[i]);
            }
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager, String[] titles) {
        super.setViewPager(viewPager, titles);
        // Each tab is removed and its column is inserted at the same index, so the child count and
        // the indexes stay stable. The loop visits every original tab once, and a column is never
        // wrapped again because it is not a TextView.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab instanceof TextView) {
                LinearLayout column = new LinearLayout(getContext());
                column.setOrientation(LinearLayout.VERTICAL);
                column.setGravity(Gravity.CENTER);
                // The params are read before the tab is detached, so the column takes over the
                // tab's width and weight slot in the row.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
                tabsContainer.removeViewAt(i);
                column.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView subtitle = new TextView(getContext());
                subtitle.setTag("subtitle");
                subtitle.setGravity(Gravity.CENTER);
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                column.addView(subtitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                final int position = i;
                // The title view keeps the click listener the parent gave it. This one covers taps
                // on the subtitle and the column's padding, and does the same page switch.
                column.setOnClickListener(v -> {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                });
                tabsContainer.addView(column, i, lp);
            }
        }
        // The parent styled the tabs before they were wrapped. Running the styling again gives the
        // new columns their padding, layout params and colours.
        updateTabStyles();
    }

    @Override
    protected void styleTab(View tab, boolean selected) {
        if (tab instanceof LinearLayout) {
            LinearLayout column = (LinearLayout) tab;
            for (int i = 0; i < column.getChildCount(); i++) {
                View child = column.getChildAt(i);
                if (child instanceof TextView) {
                    // The title is child 0 and is styled earlier in this loop. By the time the
                    // subtitle is reached, the title already has its selected or unselected
                    // colour, which the subtitle then copies.
                    if ("subtitle".equals(child.getTag())) {
                        ((TextView) child).setTextColor(((TextView) column.getChildAt(0)).getCurrentTextColor());
                    } else {
                        styleTitle((TextView) child, selected);
                    }
                }
            }
        } else {
            super.styleTab(tab, selected);
        }
    }
}
