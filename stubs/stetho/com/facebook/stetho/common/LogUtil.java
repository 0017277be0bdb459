/*
 * Stand-in for Stetho's LogUtil (com.facebook.stetho:stetho, not served by Maven Central): writes
 * to android.util.Log under Stetho's tag.
 */
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "stetho";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
