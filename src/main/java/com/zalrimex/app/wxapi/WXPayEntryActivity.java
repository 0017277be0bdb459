/*
 * Receives WeChat SDK result intents, both when the activity is created and when it is reused
 * through onNewIntent, and hands each one to the SDK, which calls back onResp. Only pay responses
 * are posted on the event bus under the WeChat pay callback tag, after which the activity
 * finishes; requests and other response types are ignored.
 */
package com.zalrimex.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrimex.app.api3.ThemeManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.pritatec.rx.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API is created with the app key from ThemeManager; onNewIntent relies on this field
        // already being set.
        api = WXAPIFactory.createWXAPI(this, ThemeManager.getInstance().getWechatLoginKey());

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this,intent);

        super.onNewIntent(intent);

        // Replacing the stored intent makes later getIntent calls return the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types leave the activity open and post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getInstance().post(resp,"rx_event_wechat_pay_callback");
            finish();
        }
    }
}
