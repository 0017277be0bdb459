package com.pritatec.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page indicators under a banner: one item per page, drawn with a state-list drawable,
 * and the item of the current page selected. A Builder holds the style and applies it when the
 * view is bound.
 */
public class IndicatorView extends LinearLayout {

    /** Told the indicator view each time it is bound. */
    public interface Callback {
        void onBind(IndicatorView view);
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Selects the item at position and clears the others. */
    public void setCurrentPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** The style of the items; applied to the view it is bound to. */
    public static class Builder implements Callback {
        private int count;
        private int drawableRes;
        private int itemWidth;
        private int itemHeight;
        private int itemSpacing;

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public Builder setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        public Builder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        @Override
        public void onBind(IndicatorView view) {
            view.removeAllViews();
            for (int i = 0; i < count; i++) {
                View item = new View(view.getContext());
                item.setBackgroundResource(drawableRes);
                LayoutParams params = new LayoutParams(itemWidth, itemHeight);
                params.leftMargin = i == 0 ? 0 : itemSpacing;
                view.addView(item, params);
            }
            view.setCurrentPosition(0);
        }
    }
}
