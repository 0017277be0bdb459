/*
 * Reads a string value from the app's manifest meta data.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtils {
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // market_huawei is returned both when the key is missing and when the package lookup
            // fails.
            return appInfo.metaData.getString(key, "market_huawei");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "market_huawei";
    }
}
