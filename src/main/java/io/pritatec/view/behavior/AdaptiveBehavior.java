/*
 * Limits how far an AppBarLayout in a CoordinatorLayout can scroll, based on the height of the
 * content inside the fly_content view, and stops flings when a new touch begins. Each layout pass
 * recomputes maxOffset, which setTopAndBottomOffset then uses as a clamp. The nested scroll
 * callbacks share two flags: a non-touch pre-scroll sets nonTouchScrolling, and the next
 * intercepted touch turns that into blockNestedScroll. While blocked, nested scrolls are not
 * forwarded to the base class, and onStopNestedScroll clears both flags. Reflection swaps in this
 * class's own OverScroller so that flings can be aborted.
 */
package io.pritatec.view.behavior;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import io.pritatec.viewmodel.R;

import java.lang.reflect.Field;

public class AdaptiveBehavior extends AppBarLayout.Behavior {
    /**
     * When true, onNestedScroll and onNestedPreScroll skip the base class, so the app bar does not
     * move. It is set in onInterceptTouchEvent and cleared when the nested scroll stops.
     */
    private boolean blockNestedScroll = false;
    private boolean nonTouchScrolling = false;
    /**
     * Largest distance in pixels the app bar may move up, recomputed on every layout; zero keeps
     * it in place.
     */
    private int maxOffset = 0;
    private int contentHeight = 0;
    private FrameLayout contentView;
    /**
     * The base class's fling runnable as read once in initScroller; null if reflection failed.
     */
    private Runnable flingRunnable;
    private Field flingRunnableField;
    private OverScroller scroller;

    /**
     * Leaves the scroller and reflection fields null, so stopFling has nothing to cancel.
     */
    public AdaptiveBehavior() {
    }

    public AdaptiveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    /**
     * Replaces the base class's private scroller with this one through reflection, so a fling can
     * be aborted from here. The field names and the declaring ancestor depend on the bundled
     * library version, so both known layouts are tried.
     * Any failure is ignored and leaves the fields null, and stopFling checks for that.
     */
    private void initScroller(Context context) {
        // A second call keeps the first scroller and the first reflection results.
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            try {
                Class clazz = getClass().getSuperclass().getSuperclass();
                Field scrollerField = clazz.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(this, scroller);
                flingRunnableField = clazz.getDeclaredField("mFlingRunnable");
            } catch (NoSuchFieldException e) {
                Class clazz = getClass().getSuperclass().getSuperclass().getSuperclass();
                Field scrollerField = clazz.getDeclaredField("scroller");
                scrollerField.setAccessible(true);
                scrollerField.set(this, scroller);
                flingRunnableField = clazz.getDeclaredField("flingRunnable");
            }

            flingRunnableField.setAccessible(true);
            flingRunnable = (Runnable) flingRunnableField.get(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * The parent must contain a FrameLayout with id fly_content. contentHeight keeps its previous
     * value when that view has no child.
     */
    private void updateOffsets(CoordinatorLayout parent, AppBarLayout appBarLayout) {
        contentView = parent.findViewById(R.id.fly_content);
        int coordinatorLayoutHeight = parent.getMeasuredHeight();
        int appBarTotalScrollRange = appBarLayout.getTotalScrollRange();
        if (contentView.getChildCount() > 0) {
            contentHeight = contentView.getChildAt(0).getMeasuredHeight();
        }
        // Example: a scroll range of 600, a parent height of 1800 and content of 1500 give 600 -
        // 1800 + 1500 + 250 = 550. A negative result is raised to 0.
        maxOffset = appBarTotalScrollRange - coordinatorLayoutHeight
                + contentHeight + 250;
        if (maxOffset < 0) {
            maxOffset = 0;
        }
    }

    /**
     * Removes the captured fling runnable from the app bar's queue and nulls the base class field,
     * then aborts the shared scroller if it is still running. Reflection errors are ignored.
     */
    private void stopFling(AppBarLayout appBarLayout) {
        try {
            if (flingRunnableField != null && flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // A non-touch scroll still running when a new touch arrives blocks nested scrolling until
        // onStopNestedScroll.
        blockNestedScroll = false;
        if (nonTouchScrolling) {
            blockNestedScroll = true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!blockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
        // Consumes the down event after stopping the nested scroll and any fling, so the base
        // class never sees it; later events go to the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            child.stopNestedScroll();
            stopFling(child);
            return true;
        } else {
            return super.onTouchEvent(parent, child, event);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Type 1 is a non-touch nested scroll, such as one driven by a fling in the scrolling
        // child.
        if (type == 1)
            nonTouchScrolling = true;
        if (!blockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy,
                    consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A new nested scroll cancels any fling still moving the app bar.
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        nonTouchScrolling = false;
        blockNestedScroll = false;
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Any offset whose magnitude reaches maxOffset is replaced with -maxOffset. With maxOffset
        // 550, -700 becomes -550 while -300 passes unchanged; with maxOffset 0, every offset
        // becomes 0.
        return super.setTopAndBottomOffset(maxOffset <= Math.abs(offset) ? -maxOffset : offset);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        // Offsets are recomputed before the base layout runs, so the clamp uses the current
        // measured heights.
        updateOffsets(parent, child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * Delegates unchanged; maxOffset does not affect measurement.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }
}
