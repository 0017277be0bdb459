/*
 * Stand-in for Chuanglan ShanYan's ShanYanCustomInterface (one-key login SDK, not served by Maven Central).
 */
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a custom view added to the login page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
