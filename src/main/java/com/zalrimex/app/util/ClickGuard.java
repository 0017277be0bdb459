package com.zalrimex.app.util;

import android.os.SystemClock;

/**
 * Lets a click through only when the last one that got through is at least half a second ago, so
 * a double tap opens a page once.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
