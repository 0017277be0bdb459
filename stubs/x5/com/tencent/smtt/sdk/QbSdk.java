/*
 * Stand-in for Tencent X5 / TBS QbSdk (com.tencent.smtt.sdk, not served by Maven Central). The
 * stand-in's WebView is Android's own, so there is no X5 core to load: init reports that the
 * core is ready and that the X5 view is not in use (the system WebView serves).
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    private static final Map<String, Object> settings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true when the X5 view is in use, false when the system WebView serves. */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
