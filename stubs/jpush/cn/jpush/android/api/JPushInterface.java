/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, the Android client, not served by Maven
 * Central). Push is not rebuilt: nothing is registered with or sent to JPush's servers. What the
 * app reads back is kept: the registration id is made once on the device and saved, and the alias
 * is saved until deleted.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFERENCES = "jpush_standin";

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
