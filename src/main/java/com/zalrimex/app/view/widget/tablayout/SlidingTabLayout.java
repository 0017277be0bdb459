/*
 * Keeps a LinearLayout of tab views inside a horizontal scroll view and listens to a ViewPager.
 * currentTab is the shared state that both styling and drawing read. setViewPager must be called
 * first: it builds one tab per title, registers the listener and syncs currentTab with the pager.
 * When a page is selected, the layout updates currentTab, restyles every tab and scrolls the
 * chosen tab toward the centre; onDraw then paints dividers and the indicator. Setters for layout
 * or text restyle all tabs, while indicator and divider setters only redraw.
 */
package com.zalrimex.app.view.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager: tapping a title shows its page, and the title of the
 * shown page takes the selected colour with an indicator line under it. Sizes are given in dp
 * (text size in sp).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's only child. Subclasses reach into it to replace or wrap the tab views.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager viewPager;
    /**
     * An index into tabsContainer's children. When it has no matching child, getChildAt returns
     * null, and onDraw and onPageSelected check for that.
     */
    protected int currentTab;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    private boolean tabSpaceEqual;
    private float tabPaddingDp = 20f;
    private float tabWidthDp;
    private float indicatorHeightDp = 2f;
    private float indicatorWidthDp;
    private float indicatorCornerRadiusDp;
    private int indicatorColor = Color.BLACK;
    private float dividerWidthDp;
    private int dividerColor = Color.TRANSPARENT;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private float textSizeSp = 14f;
    /** 0: never bold, 1: the selected title bold, 2: all titles bold. */
    private int textBold;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets weighted, equally spaced tabs stretch to the visible width
        // when their content is narrower than it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. Without this call, the dividers and the indicator
        // would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Removing the listener before adding it keeps a single registration when setViewPager is
        // called again with the same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, createTabView(i, titles[i]));
        }
        // The selection is taken from the pager rather than reset to 0. A pager already on page 2
        // therefore shows tab 2 as selected.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /** The view of one tab; subclasses may show more than the title. */
    protected TextView createTabView(int position, String title) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(title);
        return textView;
    }

    private void addTab(final int position, View tabView) {
        tabView.setOnClickListener(v -> {
            if (viewPager != null && viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position);
            }
        });
        // A fixed tabWidth overrides both spacing modes. updateTabStyles applies the same
        // precedence again later.
        LinearLayout.LayoutParams lp = tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (tabWidthDp > 0) {
            lp = new LinearLayout.LayoutParams((int) dp(tabWidthDp), LayoutParams.MATCH_PARENT);
        }
        tabsContainer.addView(tabView, position, lp);
    }

    protected void updateTabStyles() {
        int padding = (int) dp(tabPaddingDp);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            child.setPadding(padding, 0, padding, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            // Precedence is fixed width, then equal spacing, then wrap content. For example,
            // tabWidth 80 dp at density 2 gives a 160 px tab with weight 0, even when
            // tabSpaceEqual is set.
            if (tabWidthDp > 0) {
                lp.width = (int) dp(tabWidthDp);
                lp.weight = 0;
            } else if (tabSpaceEqual) {
                lp.width = 0;
                lp.weight = 1.0f;
            } else {
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
            child.setLayoutParams(lp);
            // styleTab receives the container child itself, so subclasses can style tabs they have
            // wrapped in other views.
            styleTab(child, i == currentTab);
        }
        // The indicator depends on currentTab and the tab bounds, so a redraw is requested after
        // every restyle.
        invalidate();
    }

    protected void styleTab(View tab, boolean selected) {
        if (tab instanceof TextView) {
            styleTitle((TextView) tab, selected);
        }
    }

    protected void styleTitle(TextView title, boolean selected) {
        title.setTextColor(selected ? textSelectColor : textUnselectColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        boolean bold = textBold == 2 || (textBold == 1 && selected);
        title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * The swipe offset is ignored, so the indicator jumps when onPageSelected fires instead of
     * following the finger.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the visible width. For a tab with left 600 and width 200 in a
            // 1000 px view, 600 - (1000 - 200) / 2 = 200. Tabs near the start clamp to 0, and the
            // scroll view limits the far end itself.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (dividerWidthDp > 0) {
            dividerPaint.setColor(dividerColor);
            dividerPaint.setStrokeWidth(dp(dividerWidthDp));
            // There is one divider after each tab except the last, drawn at its right edge from
            // 30% to 70% of the height. With a height of 100, that is y 30 to 70.
            for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), height * 0.3f, tab.getRight(), height * 0.7f, dividerPaint);
            }
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // This stops drawing when there are no tabs, when currentTab has no child, or when the
        // indicator height is zero or less.
        if (tab == null || indicatorHeightDp <= 0) {
            return;
        }
        // An indicator width of 0 means the full tab width; otherwise the indicator is centred in
        // the tab. For a tab with left 100 and width 200, a 40 px indicator starts at 100 + (200 -
        // 40) / 2 = 180.
        float width = indicatorWidthDp > 0 ? dp(indicatorWidthDp) : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        // The indicator sits on the bottom edge of this view, indicatorHeightDp tall once
        // converted to pixels.
        indicatorRect.set(left, height - dp(indicatorHeightDp), left + width, height);
        indicatorPaint.setColor(indicatorColor);
        float radius = dp(indicatorCornerRadiusDp);
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint);
    }

    /**
     * Setters called before setViewPager only store the value, because updateTabStyles has no
     * children to visit yet.
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTabPadding(float tabPaddingDp) {
        this.tabPaddingDp = tabPaddingDp;
        updateTabStyles();
    }

    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        updateTabStyles();
    }

    public void setIndicatorHeight(float indicatorHeightDp) {
        this.indicatorHeightDp = indicatorHeightDp;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidthDp) {
        this.indicatorWidthDp = indicatorWidthDp;
        invalidate();
    }

    public void setIndicatorCornerRadius(float indicatorCornerRadiusDp) {
        this.indicatorCornerRadiusDp = indicatorCornerRadiusDp;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerWidth(float dividerWidthDp) {
        this.dividerWidthDp = dividerWidthDp;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    /**
     * Text size is in sp and is reapplied to every title through styleTitle.
     */
    public void setTextsize(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }
}
