/*
 * Renders product description HTML in a NoScrollWebView. Image tags get an inline width limit, and
 * the fragment is wrapped in a page with a device-width viewport and a margin and padding reset.
 * Any link the user follows opens in WebViewActivity instead of in place.
 */
package com.zalrimex.app.flashsale;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FragmentProductDetailDescBinding;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.view.widget.NoScrollWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;

/**
 * 产品详情普通文字介绍
 */

public class ProductDetailDescViewModel extends BaseViewModel<BindingHolder<FragmentProductDetailDescBinding>> {
    private NoScrollWebView webView;
    private String html;

    public ProductDetailDescViewModel(String html) {
        this.html = html;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewBound(View view) {
        webView = getViewInterface().getBinding().webView;
        // Inserts an inline style after every "<img", e.g. <img src="a.jpg"> becomes <img
        // style="max-width:100%;height:auto" src="a.jpg">, so wide images shrink to the screen
        // width.
        html = html.replace("<img", "<img style=\"max-width:100%;height:auto\"");

        WebSettings settings = webView.getSettings();

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // The same settings object as above; a wide viewport with overview mode lays the page out
        // at device width, zoomed to fit.
        WebSettings webSetting = webView.getSettings();

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // This local hides the field and holds the whole page, while the field keeps only the
        // fragment.
        String html = String.format("<html>%s<body>%s</body></html>",
                "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}</style></head>",
                this.html);


        // Both overrides return true, so the WebView never leaves the description; the String form
        // serves older API levels and the request form newer ones.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Forces a redraw once the content has loaded.
                webView.invalidate();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebViewActivity.start(getContext(), "", url, BaseWebViewModel.WebContentType.URL);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                WebViewActivity.start(getContext(), "", request.getUrl().toString(), BaseWebViewModel.WebContentType.URL);
                return true;
            }
        });

        WebView wv = webView;

        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // The same page and arguments are also passed to the Sensors Data JS hook.
        JSHookAop.loadDataWithBaseURL(wv, null, html, "text/html", "utf-8", null);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_product_detail_desc;
    }
}
