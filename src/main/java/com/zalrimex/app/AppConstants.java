package com.zalrimex.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * App-wide flags set once at start-up from the installed package.
 */
public final class AppConstants {

    /** True when the app is a debuggable build. */
    public static boolean isDebug = false;
    /** The debug flag the HTTP stack reads (logging, inspector). */
    public static boolean DEBUG = false;

    private AppConstants() {
    }

    public static void init(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        DEBUG = isDebug;
    }
}
