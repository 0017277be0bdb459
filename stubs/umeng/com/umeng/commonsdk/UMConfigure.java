/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, not served by Maven Central).
 * Analytics are not rebuilt: the calls are accepted and nothing is sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
