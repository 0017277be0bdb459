/*
 * Stand-in for Sensors Analytics' JSHookAop (not served by Maven Central): told of each page a
 * WebView loads so that the SDK's JavaScript bridge can join it. No bridge here: the calls are
 * accepted and change nothing (the WebView has already been told to load the page).
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

public class JSHookAop {

    public static void loadUrl(View webView, String url) {
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data,
                                           String mimeType, String encoding, String historyUrl) {
    }
}
