/*
 * Stand-in for Chuanglan ShanYan's callbacks on the login page's activity (one-key login SDK, not
 * served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

import android.app.Activity;

public interface LoginActivityStatusListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}
