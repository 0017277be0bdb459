package io.pritatec.library.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through and ignores the clicks that follow it within
 * MIN_CLICK_INTERVAL milliseconds, so a double tap does not start a job twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
