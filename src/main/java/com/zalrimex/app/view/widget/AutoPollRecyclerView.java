/*
 * RecyclerView that scrolls itself on a repeating timer and ignores touch. startAutoPoll posts a
 * PollTask that scrolls and then reposts itself after pollIntervalMs while polling and active both
 * stay true. stopAutoPoll clears polling and removes the pending post, which ends the chain.
 */
package com.zalrimex.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * RecycleView自动滚动
 */
public class AutoPollRecyclerView extends RecyclerView {

    private long pollIntervalMs = 16;//每次移动的时间间隔
    private boolean polling;//自动滚动状态-true-滚动中，false-没有启动滚动
    private boolean active;//是否允许滚动
    PollTask pollTask = new PollTask(this);

    static class PollTask implements Runnable {

        /**
         * Held weakly, so a queued post does not by itself keep the view reachable.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null && view.polling && view.active) {
                // With the default 16 ms interval this moves 2 px on each axis every 16 ms. A
                // RecyclerView only scrolls along the axes its layout manager allows.
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, view.pollIntervalMs);
            }
        }
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoPoll() {
        // Removing any pending task first keeps a second call from starting a second chain of
        // posts.
        if (polling) stopAutoPoll();
        active = true;
        //启动自动滚动
        polling = true;
        //移动
        postDelayed(pollTask, pollIntervalMs);
    }

    public void stopAutoPoll() {
        polling = false;
        removeCallbacks(pollTask);
    }

    //自动滚动的时间间隔
    public void setTimeAutoPoll(long timeMills) {
        this.pollIntervalMs = timeMills;
    }

    /**
     * Skipping super drops RecyclerView's drag handling. Returning false leaves the touch for the
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        //禁止手动滑动
        return false;
    }

}
