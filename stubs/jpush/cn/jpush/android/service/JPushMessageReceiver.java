/*
 * Stand-in for JPush's JPushMessageReceiver (cn.jpush.android, not served by Maven Central): the
 * receiver whose callbacks JPush's service calls. The stand-in has no push service, so no
 * broadcast reaches it and none of the callbacks is called.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
