/*
 * Shows a customer-service chat in the SDK's web view activity. onCreate sets up the layout,
 * status bar, back button and web view, then asks CommonUtils.initCloudUrl for a chat URL built
 * from the signed-in user's identity, nickname and optional product id. The URL comes back in a
 * callback and is loaded on the UI thread. initWebView must run before loadCustomerService,
 * because the success callback loads into the webView field.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UserSession;
import com.sdk.xmwebviewsdk.interf.HttpResponseCallBack;
import com.sdk.xmwebviewsdk.ui.XMWebViewActivity;
import com.sdk.xmwebviewsdk.utils.CommonUtils;
import com.sdk.xmwebviewsdk.view.XMWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.pritatec.log.Logger;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.utils.util.StringUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CustomerServiceActivity extends XMWebViewActivity {

    ImageView backButton;
    /**
     * Read from the "productId" extra in onCreate; when it is null or empty, the business
     * parameter is left out.
     */
    private String productId;
    XMWebView webView;

    private void loadCustomerService() {
        Map<String, String> businessData = new HashMap<>();
        // Each user field is added only when it is not blank, so a missing value sends no key at
        // all rather than an empty one.
        if (StringUtils.isAllNotBlank(UserSession.getInstance().getUserInfo().identity)) {
            businessData.put("visitorId", UserSession.getInstance().getUserInfo().identity);
        }
        if (StringUtils.isAllNotBlank(UserSession.getInstance().getUserInfo().nickname)) {
            // The nickname is URL-encoded before it is sent; for example, a space becomes "+".
            businessData.put("nickName", URLEncoder.encode(UserSession.getInstance().getUserInfo().nickname));
        }
        if (!TextUtils.isEmpty(productId)) {
            businessData.put("businessParam", "product_id:" + productId);
        }
        CommonUtils.initCloudUrl(0, "YOUR_APP_ID", "YOUR_APP_SECRET", businessData, new HttpResponseCallBack<String>() {
            @Override
            public void onSuccess(final String response) {
                // A blank response is dropped, so nothing is loaded into the web view.
                if (StringUtils.hasBlank(response)) {
                    return;
                }
                // WebView calls must run on the UI thread, so the load is posted there whatever
                // thread delivers the callback.
                CustomerServiceActivity.this.runOnUiThread(() -> loadCustomerUrl(response));
            }

            @Override
            public void onFailUre(final String result) {
                Logger.e(result);
            }

            private void loadCustomerUrl(final String response) {
                webView.loadUrl(response);
                JSHookAop.loadUrl(webView, response);
            }
        });
    }

    private void initWebView() {
        webView = findViewById(R.id.webView);
        // A page loaded over HTTPS may not pull in HTTP resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setXmWebView(webView);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // The click is still tracked after finish, since finish only schedules the close.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initAppBarConfig() {
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        initAppBarConfig();
        productId = getIntent().getStringExtra("productId");
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> onBackClick(v));
        initWebView();
        loadCustomerService();
    }

    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
}
