/*
 * Stand-in for Chuanglan ShanYan's GetPhoneInfoListener (one-key login SDK, not served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

/** Answer to OneKeyLoginManager.getPhoneInfo (number prefetch). */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
