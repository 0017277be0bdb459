package com.sdk.xmwebviewsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.xmwebviewsdk.view.XMWebView;

/**
 * Base page of the customer-service web view: hands file-chooser and camera results back to
 * the page, pauses and resumes it, and releases it with the page.
 */
public abstract class XMWebViewActivity extends AppCompatActivity {

    private XMWebView xmWebView;

    public void setXmWebView(XMWebView xmWebView) {
        this.xmWebView = xmWebView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (xmWebView == null) {
            return;
        }
        ValueCallback<Uri[]> callback = xmWebView.getmUploadMessageForAndroid5();
        if (callback == null) {
            return;
        }
        if (requestCode == XMWebView.FILECHOOSER_RESULTCODE_FOR_ANDROID_5
                || requestCode == XMWebView.HTML_PHOTO_PICTURE_ANDROID_5
                || requestCode == XMWebView.HTML_CAMERA_ANDROID_5) {
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            xmWebView.setmUploadMessageForAndroid5(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (xmWebView != null) {
            xmWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (xmWebView != null) {
            xmWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (xmWebView != null) {
            xmWebView.onDestory();
            xmWebView = null;
        }
        super.onDestroy();
    }
}
