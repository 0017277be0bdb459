/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, the Android client, not served by Maven
 * Central). Push is not rebuilt: nothing is registered with or sent to JPush's servers. What the
 * app reads back is kept: the registration id is made once on the device and saved, and the alias
 * is saved until deleted.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFERENCES = "jpush_standin";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * What JPush's service does when the user taps one of its notifications: it tells the app's
     * receiver (the manifest's RECEIVE_MESSAGE receiver of the package) with the notification's
     * title, text and extras (JSON).
     */
    public static void openNotification(Context context, String title, String content, String extras) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(EXTRA_ALERT, content)
                .putExtra(EXTRA_EXTRA, extras));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences preferences = preferences(context);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (context != null) {
            preferences(context).edit().putString("alias", alias).apply();
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        if (context != null) {
            preferences(context).edit().remove("alias").apply();
        }
    }
}
