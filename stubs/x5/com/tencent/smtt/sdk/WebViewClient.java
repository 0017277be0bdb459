/*
 * Stand-in for Tencent X5 WebViewClient (com.tencent.smtt.sdk, not served by Maven Central): the
 * page callbacks of an X5 WebView, called by the android.webkit.WebViewClient it installs.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** false lets the WebView load the address itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
