/*
 * Adds item spacing to a RecyclerView and, for vertical lists, draws colored dividers in the gap
 * below items. getItemOffsets reserves space per item according to the layout manager, and onDraw
 * paints dividers into the reserved vertical gaps. Items of view type 9998 get no bottom gap in
 * vertical lists, and their presence removes one divider.
 */
package com.zalrimex.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Item间距设置
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    /**
     * Stays 0, and dividerPaint stays null, with the spacing-only constructor, so onDraw draws
     * nothing and hasFooter returns false.
     */
    private int dividerSize;
    private Paint dividerPaint;


    public ItemSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }


    public ItemSpaceDecoration(int dividerSize, int dividerColor) {
        this.spacing = 0;
        this.dividerSize = dividerSize;
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }


    public ItemSpaceDecoration(int spacing, int dividerSize, int dividerColor) {
        this.spacing = spacing;
        this.dividerSize = dividerSize;
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }


    /**
     * Scans only the currently attached children, and only when a paint exists.
     */
    private boolean hasFooter(RecyclerView parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (dividerPaint != null && child != null && parent.getAdapter() != null) {
                int itemPosition = parent.getChildAdapterPosition(child);
                int pViewType = parent.getAdapter().getItemViewType(itemPosition);
                if (pViewType == 9998) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager. The column
        // comes from the adapter position, which matches the layout when each item takes one span.
        // With spacing 20 and two spans, item 0 gets left 20, right 10, top 20; item 1 left 10,
        // right 20, top 20; item 2 left 20, right 10, top 0; all get bottom 20.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            //第一行顶部留出空间
            rect.top = position < spanCount ? spacing : 0;
            //非首列：左侧半间距，右侧整间距
            if (position % spanCount != 0) {
                rect.right = rect.left = spacing;
                rect.left = rect.right / 2;
            } else {
                //首列：左侧整间距，右侧半间距
                rect.right = rect.left = spacing;
                rect.right = rect.left / 2;
            }

            rect.bottom = spacing;

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Horizontal lists get spacing on the top, right and bottom of each item, and on
                // the left of the first item only.
                rect.left = position == 0 ? spacing : 0;
                rect.bottom = rect.top = rect.right = spacing;
            } else {
                // The bottom gap holds the divider plus the spacing, e.g. dividerSize 2 and
                // spacing 10 give 12 px.
                int tempSize = dividerSize + spacing;
                /**
                 * 防止出现item在RecyclerView的底部分割线留出空白
                 * */
                if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(position) == 9998) {
                    rect.set(0, 0, 0, 0);
                } else {
                    rect.set(0, 0, 0, tempSize);
                }
            }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        try {

            if (parent.getLayoutManager() == null) {
                return;
            }
            // A vertical grid also passes this test, since GridLayoutManager extends
            // LinearLayoutManager.
            if (parent.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                if (dividerSize <= 0) {
                    return;
                }

                c.save();
                // Subtracting one skips the divider under the last attached child, and one more is
                // skipped when a view type 9998 child is attached; with six children including
                // such an item, the first four get dividers.
                int childCount = parent.getChildCount() - 1;

                if (hasFooter(parent)) {
                    childCount --;
                }

                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    if (dividerPaint == null) {
                        continue;
                    }
                    if (child == null) {
                        continue;
                    }
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider fills the top dividerSize pixels of the item's bottom gap,
                    // spanning the width inside the parent's horizontal padding.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerSize;
                    c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, dividerPaint);
                }
                c.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
