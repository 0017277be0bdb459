/*
 * Stand-in for Sensors Analytics' SensorsDataAPI (com.sensorsdata.analytics.android, not served
 * by Maven Central). Analytics are not rebuilt: events and profile calls are accepted and sent
 * nowhere. What the app reads back is kept: the distinct id is the login id after login(), else
 * an anonymous id made once and saved on the device.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SharedPreferences preferences;
    private String anonymousId;
    private String loginId;
    private SensorsDataDynamicSuperProperties superProperties;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.preferences = context.getApplicationContext()
                .getSharedPreferences("sensorsdata_standin", Context.MODE_PRIVATE);
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized String getDistinctId() {
        if (loginId != null) {
            return loginId;
        }
        if (anonymousId == null) {
            anonymousId = preferences == null ? null : preferences.getString("anonymous_id", null);
            if (anonymousId == null) {
                anonymousId = UUID.randomUUID().toString();
                if (preferences != null) {
                    preferences.edit().putString("anonymous_id", anonymousId).apply();
                }
            }
        }
        return anonymousId;
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        superProperties = properties;
    }

    public synchronized void login(String loginId, JSONObject properties) {
        this.loginId = loginId;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackInstallation(String eventName, JSONObject properties) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profilePushId(String pushTypeKey, String pushId) {
    }

    public void flush() {
    }
}
