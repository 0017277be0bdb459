/*
 * Stand-in for Sensors Analytics' DeviceUtils (not served by Maven Central): the device facts the
 * SDK reports, read from android.os.Build.
 */
package com.sensorsdata.analytics.android.sdk.util;

import android.os.Build;

public class DeviceUtils {

    /** The Android version, e.g. "14". */
    public static String getOS() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
