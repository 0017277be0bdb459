package com.sdk.xmwebviewsdk.interf;

/**
 * Events of XMWebView handed to its host page.
 */
public interface WebviewCallBack {
    /** A message posted by the page through AndroidXM.message. */
    void message(String json);

    /** Returns true when the host handled the error; otherwise the net-error view shows. */
    boolean onReceivedError(String url, int errorCode);

    void onWebrtcEvent(String json);
}
