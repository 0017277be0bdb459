/*
 * Keeps the selected flag of tab models in step with a ViewPager. When a new page is selected, it
 * marks that page's item selected, clears the flag on the previously selected item and stores the
 * new index. Only CommonTabItem and CommonImageTabViewModel items are handled, and the scroll
 * callbacks do nothing.
 */
package com.zalrimex.app.callback;

import androidx.viewpager.widget.ViewPager;

import com.zalrimex.app.item.CommonImageTabViewModel;
import com.zalrimex.app.item.CommonTabItem;

import java.util.List;

public class PageSelectListener<T> implements ViewPager.OnPageChangeListener {

    /**
     * This index starts at 0, so the first item counts as selected until another page is chosen.
     */
    private int currentPosition = 0;
    private final List<T> items;

    public PageSelectListener(List<T> items) {
        this.items = items;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reselecting the current page does nothing. For example, with current 0 and page 2
        // selected, item 2 is set selected, item 0 is cleared and currentPosition becomes 2. An
        // item of any other type leaves currentPosition unchanged.
        if (position != currentPosition) {
            if (items.get(position) instanceof CommonTabItem) {
                ((CommonTabItem) items.get(position)).setSelected(true);
                // A negative start index, possible only through the two-argument constructor,
                // skips the clearing step. The old item is cast to the same type as the new one.
                if (currentPosition >= 0) {
                    ((CommonTabItem) items.get(currentPosition)).setSelected(false);
                }
                currentPosition = position;
            } else if (items.get(position) instanceof CommonImageTabViewModel) {
                ((CommonImageTabViewModel) items.get(position)).setSelected(true);
                if (currentPosition >= 0) {
                    ((CommonImageTabViewModel) items.get(currentPosition)).setSelected(false);
                }
                currentPosition = position;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Lets the caller start from a tab other than 0, or from -1 when no tab is selected yet.
     */
    public PageSelectListener(int position, List<T> items) {
        this.currentPosition = position;
        this.items = items;
    }
}
