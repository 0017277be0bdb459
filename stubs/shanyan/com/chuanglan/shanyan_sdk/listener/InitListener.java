/*
 * Stand-in for Chuanglan ShanYan's InitListener (one-key login SDK, not served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

/** Answer to OneKeyLoginManager.init. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
