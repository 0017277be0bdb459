/*
 * Moves a view under the finger and reports taps and finished drags to a DragCallback. On
 * ACTION_DOWN it records the screen size and the finger's offset inside the view, then asks the
 * callback whether dragging is allowed. ACTION_MOVE clamps the view inside the screen, less the
 * status bar and bottom inset, and moves it with View.layout. ACTION_UP treats a short or refused
 * gesture as a click and otherwise settles the view. Settling stores the position as right and
 * bottom margins, optionally after animating to the nearer side edge; the left/top/right/bottom
 * fields are shared by the move, settle and animation steps.
 */
package io.pritatec.viewmodel.ui.widget;

import io.pritatec.utils.util.StatusBarUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 悬浮控件的拖拽与点击处理
 *
 */

public class FloatingMenuDragListener implements View.OnTouchListener {

    /**
     * Current position in pixels: left and top are the view's offsets, right and bottom its
     * distances to the right edge and to the lowest allowed top; recomputed on every move and read
     * by settle and the animation.
     */
    private int top;
    private int left;
    private int bottom;
    private int right;

    private Context context;

    private float downRawX = 0;
    private float downRawY = 0;
    /**
     * Finger position minus the view's left/top at ACTION_DOWN, so the same point of the view
     * stays under the finger while dragging.
     */
    private float touchOffsetX = 0;
    private float touchOffsetY = 0;

    private int screenWidth;
    private int screenHeight;

    private DragCallback callback;

    /**
     * Decided per gesture by DragCallback.onStartDrag on ACTION_DOWN; with no callback it keeps
     * its last value, which starts false.
     */
    private boolean canDrag = false;
    private boolean hasMoved = false;
    /**
     * Movement under 5 pixels on both axes between down and up counts as a tap.
     */
    private int touchSlop = 5;

    private boolean autoSnap;

    private int statusBarHeight;

    /**
     * Extra pixels reserved at the bottom of the drag area, subtracted together with the status
     * bar height.
     */
    private int bottomInset;

    private int footerHeight;

    public FloatingMenuDragListener(Context context) {
        this(context, false);
    }

    public FloatingMenuDragListener(Context context, boolean autoSnap) {
        this.context = context;
        this.autoSnap = autoSnap;
        init();
    }


    private void init() {
    }

    /**
     * Runs on each animation frame: moves left to the animated value, recomputes the right
     * distance, and writes both the immediate layout and the margins so later layout passes keep
     * the position.
     */
    private void updateAnimatedPosition(View view, ViewGroup.MarginLayoutParams params, ValueAnimator animator) {
        float newLeft = (float) animator.getAnimatedValue();
        left = (int) newLeft;

        right = screenWidth - left - view.getWidth();
        view.layout(left, top, left + view.getWidth(), top + view.getHeight());

        ((ViewGroup.MarginLayoutParams) params).setMargins(0,
                0, right, bottom - footerHeight);
        view.setLayoutParams(params);
    }

    /**
     * Without autoSnap the view stays where the drag left it; the margins are written because a
     * position set only with View.layout is replaced on the parent's next layout pass.
     */
    private void settle(View v, ViewGroup.MarginLayoutParams params) {
        if (!autoSnap) {
            v.layout(left, top, left + v.getWidth(), top + v.getHeight());

            ((ViewGroup.MarginLayoutParams) params).setMargins(0,
                    0, right, bottom - footerHeight);

            v.setLayoutParams(params);
            if (callback != null) {
                callback.onDragged(v, right, bottom - footerHeight);
            }
            return;
        }

        float finalLeft = 0;
        // Snaps to the side nearer the view's center. Example: screen 1080, width 120, left 400
        // gives center 460, below 540, so it goes to 0; left 480 gives center 540, so it goes to
        // 960.
        if (left + v.getWidth() / 2 >= screenWidth / 2) {
            finalLeft = screenWidth - v.getWidth();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(left, finalLeft);

        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(animation -> updateAnimatedPosition(v, params, animation));

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    // Reports only after the 400 ms animation ends, using the right distance set
                    // by the last frame.
                    callback.onDragged(v, right, bottom - footerHeight);
                }
            }
        });

        animator.setDuration(400);

        animator.start();
    }

    public FloatingMenuDragListener setAutoSnap(boolean autoSnap) {
        this.autoSnap = autoSnap;
        return this;
    }

    public FloatingMenuDragListener setDragCallback(DragCallback callback) {
        this.callback = callback;
        return this;
    }

    public FloatingMenuDragListener setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The context must be an Activity because of this cast; the height is read again on every
        // touch event.
        statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                screenWidth = ScreenUtils.getScreenWidth();
                screenHeight = ScreenUtils.getScreenHeight();

                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();

                touchOffsetX = motionEvent.getRawX() - view.getLeft();
                touchOffsetY = motionEvent.getRawY() - view.getTop();

                if (callback != null) {
                    canDrag = callback.onStartDrag();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Returning false passes the event on when dragging was refused for this gesture.
                if (!canDrag) return false;

                hasMoved = true;

                // Example: screen 1080, width 120, raw X 1050 and offset 30 give left 1020 and
                // right -60; a check below caps left at 960 and sets right to 0.
                left = (int) (motionEvent.getRawX() - touchOffsetX);
                if (left < 0) {
                    left = 0;
                }

                top = (int) (motionEvent.getRawY() - touchOffsetY);
                if (top < 0) {
                    top = 0;
                }

                right = screenWidth - left - view.getWidth();
                bottom = screenHeight - statusBarHeight - bottomInset - top - view.getHeight();

                // Each clamp also resets the opposite distance, so left + width + right stays the
                // screen width and top + height + bottom stays the usable height.
                if (left < 0) {
                    left = 0;
                    right = screenWidth - view.getWidth();
                }

                if (left > screenWidth - view.getWidth()) {
                    left = screenWidth - view.getWidth();
                    right = 0;
                }

                if (top < 0) {
                    top = 0;
                    bottom = screenHeight - statusBarHeight - bottomInset - top - view.getHeight();
                }

                if (top > screenHeight - statusBarHeight - bottomInset - view.getHeight()) {
                    top = screenHeight - statusBarHeight - bottomInset - view.getHeight();
                    bottom = 0;
                }

                if (right < 0) {
                    right = 0;
                    left = screenWidth - view.getWidth();
                }

                if (right > screenWidth - view.getWidth()) {
                    left = 0;
                    right = screenWidth - view.getWidth();
                }

                if (bottom > screenHeight - statusBarHeight - bottomInset - view.getHeight()) {
                    bottom = screenHeight - statusBarHeight - bottomInset - view.getHeight();
                    top = 0;
                }

                if (bottom < 0) {
                    top = screenHeight - statusBarHeight - bottomInset - view.getHeight();
                    bottom = 0;
                }

                view.layout(left, top, left + view.getWidth(), top + view.getHeight());
                break;
            case MotionEvent.ACTION_UP:
                // 不可拖拽或移动距离小于阈值时视为点击
                if (!canDrag || (Math.abs(motionEvent.getRawX() - downRawX) < touchSlop && Math.abs(motionEvent.getRawY() - downRawY) < touchSlop)) {
                    if (callback != null) {
                        callback.onClick(view);
                    }
                } else {
                    // Settling needs both permission and at least one ACTION_MOVE.
                    if (hasMoved && canDrag) {
                        settle(view, (ViewGroup.MarginLayoutParams) view.getLayoutParams());
                    }
                }
                // Runs on every ACTION_UP, for taps and drags alike.
                view.performClick();
                break;
        }

        // The event is consumed in every case except a refused move.
        return true;
    }

    /**
     * onStartDrag is asked at each ACTION_DOWN, onDragged receives the settled right and bottom
     * distances, and onClick fires on taps.
     */
    public interface DragCallback {

        boolean onStartDrag();

        void onDragged(View v, int distanceToRight, int distanceToBottom);

        void onClick(View v);
    }
}
