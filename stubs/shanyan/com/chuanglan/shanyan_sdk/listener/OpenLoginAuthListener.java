/*
 * Stand-in for Chuanglan ShanYan's OpenLoginAuthListener (one-key login SDK, not served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

/** Answer to opening the one-key login page; 1000 means it opened. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
