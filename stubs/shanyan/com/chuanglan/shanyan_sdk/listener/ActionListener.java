/*
 * Stand-in for Chuanglan ShanYan's ActionListener (one-key login SDK, not served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

/** Events on the login page (type 3: the login button was pressed). */
public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
