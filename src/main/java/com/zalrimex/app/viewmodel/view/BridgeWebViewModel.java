/*
 * Hosts a web page in a WebView and lets the page send messages back through a JavaScript bridge.
 * initWebView appends a marker to the user agent, enables JavaScript and registers JsBridge under
 * the name "androidBridge". Each finished load stores the page URL in pageUrl, and the bridge
 * checks that URL before acting. A message from a page on the site's own host is opened through
 * PageRouter.openLink and then passed to the optional onMessage listener. The optional callbacks
 * set through the fluent setters run when loading finishes or when a URL override is reported.
 */
package com.zalrimex.app.viewmodel.view;

import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.PageRouter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.pritatec.state.StateActions;
import io.pritatec.utils.action.Action1;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BridgeWebViewModel extends BaseWebViewModel {

    private Action1<WebView> onLoadFinished;

    private Action1<WebView> onUrlOverride;

    private Action1<String> onMessage;

    /**
     * Written when a load finishes and read on the JavaScript bridge thread, and volatile makes
     * each write visible across those threads. It starts as the constructor content, so a message
     * that arrives before the first load finishes is checked against that value.
     */
    private volatile String pageUrl;

    /**
     * @param content url info
     */
    public BridgeWebViewModel(@NotNull WebContentType loadType, @NotNull String content) {
        super(loadType, content);
        pageUrl = content;
    }

    /**
     * 是否本站页面（与站点域名同一主机）
     */
    public static boolean isShopUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ThemeManager.getInstance().getWebsiteDomain()).getHost());
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        WebView webView = getWebView();
        WebSettings webSettings = webView.getSettings();
        // Appends to the existing user agent instead of replacing it, so the page sees the default
        // agent plus the app's marker.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; examplestore");
        webSettings.setJavaScriptEnabled(true);
        // Script on the page reaches JsBridge by calling androidBridge.postMessage(...).
        webView.addJavascriptInterface(new JsBridge(), "androidBridge");
    }

    /**
     * 页面加载完毕监听
     */
    public BridgeWebViewModel setOnLoadFinished(Action1<WebView> onLoadFinished) {
        this.onLoadFinished = onLoadFinished;
        return this;
    }

    /**
     * 监听js消息
     */
    public BridgeWebViewModel setOnMessageReceived(Action1<String> consumer) {
        this.onMessage = consumer;
        return this;
    }

    /**
     * 设置URL 跳转监听
     */
    public BridgeWebViewModel setOnUrlOverride(Action1<WebView> urlOverride) {
        this.onUrlOverride = urlOverride;
        return this;
    }


    @Override
    public void onViewBound(View view) {

    }

    @NotNull
    @Override
    public StateActions getStateHelper() {
        return new LoadingStateHelper();
    }

    @Override
    public void onWebLoadFinished(@Nullable WebView view, @Nullable String url) {
        super.onWebLoadFinished(view, url);
        // Keeps pageUrl on the last finished page, so the bridge's host check follows navigation
        // and redirects.
        pageUrl = url;
        if (onLoadFinished != null) {
            onLoadFinished.call(view);
        }
    }

    @Override
    public void shouldOverrideUrlLoading(@Nullable WebView view, @NotNull String url) {
        // Only the view is passed to the listener; the url argument is not forwarded.
        if (onUrlOverride != null) {
            onUrlOverride.call(view);
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void postMessage(String message) {
            // Messages arriving while the current page is on another host, or has no host, are
            // ignored.
            if (!isShopUrl(pageUrl)) {
                return;
            }

            // The message text itself is treated as a link to open, and the listener is called
            // afterwards.
            PageRouter.openLink(getContext(), message);

            if (onMessage != null) {
                onMessage.call(message);
            }
        }
    }

    /**
     * Only the loading calls do anything, and they map to the base class progress indicator; every
     * other state call is a no-op.
     */
    public class LoadingStateHelper implements StateActions {
        @Override
        public void showStateLayout() {

        }

        @Override
        public void hideStateLayout() {

        }

        @Override
        public void showLoadingView() {
            showProgress(true);
        }

        @Override
        public void hideLoadingView() {
            showProgress(false);
        }

        @Override
        public void showContentView() {

        }

        @Override
        public void showErrorView() {

        }

        @Override
        public void showNetWorkErrorView() {

        }
    }
}
