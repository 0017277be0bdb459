/*
 * Stand-in for Chuanglan ShanYan's OneKeyLoginListener (one-key login SDK, not served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

/** Answer to a one-key login attempt; 1000 carries the token, 1011 means the user went back. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
