/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:asms/analytics, not served by Maven
 * Central): told when a page is shown and left. The calls are accepted and nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
