package com.pritatec.tab.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pritatec.tab.model.TabModel;

/**
 * A row of tab views over a view pager (TabModel): a tap on a tab shows its page, a page change
 * moves the indicator. Tabs with no width share the row equally.
 */
public class TabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabModel model;
    private int selected;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabModel(TabModel tabModel) {
        if (model != null && model.viewPager != null) {
            model.viewPager.removeOnPageChangeListener(pageListener);
            if (model.onPageChangeListener != null) {
                model.viewPager.removeOnPageChangeListener(model.onPageChangeListener);
            }
        }
        model = tabModel;
        strip.removeAllViews();
        for (int i = 0; i < tabModel.tabViews.size(); i++) {
            View tab = tabModel.tabViews.get(i);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(((TextView) tab).getTypeface(), tabModel.tabTextStyle);
            }
            final int position = i;
            tab.setOnClickListener(v -> {
                if (model.viewPager != null) {
                    model.viewPager.setCurrentItem(position, model.smoothScroll);
                }
            });
            strip.addView(tab, tabModel.tabWidth > 0
                    ? new LinearLayout.LayoutParams((int) tabModel.tabWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (tabModel.viewPager != null) {
            tabModel.viewPager.addOnPageChangeListener(pageListener);
            if (tabModel.onPageChangeListener != null) {
                tabModel.viewPager.addOnPageChangeListener(tabModel.onPageChangeListener);
            }
            selected = tabModel.viewPager.getCurrentItem();
        }
        invalidate();
    }

    private void select(int position) {
        selected = position;
        View tab = strip.getChildAt(position);
        if (tab != null && model.scrollable) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (model.showUnderline) {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(0, getHeight() - density, strip.getWidth(), getHeight(), paint);
        }
        View tab = strip.getChildAt(selected);
        if (model.indicatorVisible && tab != null) {
            paint.setColor(model.indicatorColors != null && model.indicatorColors.length > 0 ? model.indicatorColors[0] : Color.RED);
            canvas.drawRect(tab.getLeft() + model.indicatorPadding, getHeight() - 2 * density,
                    tab.getRight() - model.indicatorPadding, getHeight(), paint);
        }
    }
}
