package com.pritatec.tab.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pritatec.tab.model.TabModel;

/**
 * A row of tab views over a view pager (TabModel): a tap on a tab shows its page, a page change
 * selects its tab and moves the indicator. Tabs on one line share the row equally when each fits
 * its share (always, when not scrollable); else each is as wide as its content (or its own fixed
 * width), at least tabWidth, plus an equal part of any spare width, and a row wider than its view
 * scrolls. The strip sizes the tabs itself, so a tab's bound width never wraps it or widens the row.
 */
public class TabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabModel model;
    private int selected;
    private float offset;
    private int rowWidth;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            selected = position;
            offset = positionOffset;
            invalidate();
        }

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
        strip = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The tabs on one line for a row rowWidth wide.
                int count = getChildCount();
                int least = model == null ? 0 : (int) model.tabWidth;
                int total = 0, widest = 0, height = 0;
                for (int i = 0; i < count; i++) {
                    View tab = getChildAt(i);
                    ViewGroup.LayoutParams params = tab.getLayoutParams();
                    tab.measure(params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED,
                            getChildMeasureSpec(heightMeasureSpec, 0, params.height > 0 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
                    total += Math.max(tab.getMeasuredWidth(), least);
                    widest = Math.max(widest, tab.getMeasuredWidth());
                    height = Math.max(height, tab.getMeasuredHeight());
                }
                height = resolveSize(height, heightMeasureSpec);
                int share = count == 0 ? 0 : rowWidth / count;
                int spare = count == 0 ? 0 : Math.max(0, rowWidth - total) / count;
                boolean equal = model != null && !model.scrollable || widest <= share;
                int stripWidth = 0;
                for (int i = 0; i < count; i++) {
                    View tab = getChildAt(i);
                    int width = equal ? share : Math.max(tab.getMeasuredWidth(), least) + spare;
                    tab.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                    stripWidth += width;
                }
                setMeasuredDimension(stripWidth, height);
            }

            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                int left = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View tab = getChildAt(i);
                    tab.layout(left, 0, left + tab.getMeasuredWidth(), tab.getMeasuredHeight());
                    left += tab.getMeasuredWidth();
                }
            }
        };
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
            // a tab bound before it had a parent keeps the size its binding gave it
            ViewGroup.LayoutParams own = tab.getLayoutParams();
            strip.addView(tab, own instanceof MarginLayoutParams ? new LinearLayout.LayoutParams((MarginLayoutParams) own)
                    : own != null ? new LinearLayout.LayoutParams(own)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (tabModel.viewPager != null) {
            tabModel.viewPager.addOnPageChangeListener(pageListener);
            if (tabModel.onPageChangeListener != null) {
                tabModel.viewPager.addOnPageChangeListener(tabModel.onPageChangeListener);
            }
            selected = tabModel.viewPager.getCurrentItem();
        }
        offset = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == selected);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rowWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (model == null || model.scrollable) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (model == null || model.scrollable) && super.onTouchEvent(ev);
    }

    private void select(int position) {
        selected = position;
        offset = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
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
            // The indicator is tabWidth wide (or the tab less indicatorPadding each side), centred
            // under the tab, and slides towards the next tab while the pages scroll.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            float tabSpan = tab.getWidth();
            View next = strip.getChildAt(selected + 1);
            if (next != null && offset > 0) {
                center += ((next.getLeft() + next.getRight()) / 2f - center) * offset;
                tabSpan += (next.getWidth() - tabSpan) * offset;
            }
            float width = model.tabWidth > 0 ? Math.min(model.tabWidth, tabSpan) : tabSpan - 2 * model.indicatorPadding;
            float left = center - width / 2, right = center + width / 2;
            int[] colors = model.indicatorColors;
            paint.setShader(colors != null && colors.length > 1
                    ? new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP) : null);
            paint.setColor(colors != null && colors.length > 0 ? colors[0] : Color.RED);
            canvas.drawRect(left, getHeight() - 2 * density, right, getHeight(), paint);
            paint.setShader(null);
        }
    }
}
