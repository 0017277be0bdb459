/*
 * Stand-in for Sensors Analytics' PushAutoTrackHelper (not served by Maven Central): told of
 * notifications and notification clicks for push analytics. The calls are accepted and sent
 * nowhere.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushChannel) {
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }
}
