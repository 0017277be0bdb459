/*
 * Asks the one-key login SDK to prefetch the phone number only when no user is logged in; the
 * returned code and text are only logged.
 */
package com.zalrimex.app.util;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

import com.zalrimex.app.api3.UserSession;
import io.pritatec.log.Logger;

/**
 * 手机号预取
 */
public class PhoneNumberPrefetcher {

    public static void prefetch() {
        if (!UserSession.getInstance().isLoggedIn())
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    Logger.d("sy app 预取号：" + " _code==" + code + "   _result==" + result);
                }
            });
    }
}
