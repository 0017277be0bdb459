/*
 * Stand-in for Sensors Analytics' SensorsDataUtils (not served by Maven Central): the device's
 * identifier, here Android's ANDROID_ID.
 */
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.provider.Settings;

public class SensorsDataUtils {

    public static String getInternationalIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
