package io.pritatec.viewmodel.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.state.StateActions;
import io.pritatec.viewmodel.R;
import io.pritatec.vmodel.BaseViewModel;

/**
 * A web page bound into the include_webview layout. Once bound it sets the web view up
 * (initWebView), shows the loading state of getStateHelper and loads the content; when the page
 * has loaded the loading state is hidden and onWebLoadFinished runs. The web view and a
 * horizontal progress bar are the layout's own when it has them, else they are added to its root.
 */
public abstract class BaseWebViewModel extends BaseViewModel<BindingHolder<?>> {

    /**
     * What the content string is.
     */
    public enum WebContentType {
        /** An address to load. */
        URL
    }

    private final WebContentType loadType;
    private final String content;
    private WebView webView;
    private ProgressBar progressBar;

    public BaseWebViewModel(WebContentType loadType, String content) {
        this.loadType = loadType;
        this.content = content;
    }

    /**
     * The loading, error and content states of the page.
     */
    public abstract StateActions getStateHelper();

    @Override
    public int getItemLayoutId() {
        return R.layout.include_webview;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebContentType getLoadType() {
        return loadType;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void bindVariables() {
        super.bindVariables();
        ViewGroup root = (ViewGroup) getRootView();
        webView = findChild(root, WebView.class);
        if (webView == null) {
            webView = new WebView(root.getContext());
            root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        progressBar = findChild(root, ProgressBar.class);
        if (progressBar == null) {
            progressBar = new ProgressBar(root.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.GONE);
            root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        initWebView();
        getStateHelper().showLoadingView();
        if (loadType == WebContentType.URL && content != null) {
            webView.loadUrl(content);
        }
    }

    /**
     * JavaScript and DOM storage on; page events come back to this model.
     */
    protected void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                BaseWebViewModel.this.shouldOverrideUrlLoading(view, url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebLoadFinished(view, url);
            }
        });
    }

    /**
     * The page at url has loaded; hides the loading state.
     */
    public void onWebLoadFinished(WebView view, String url) {
        getStateHelper().hideLoadingView();
    }

    /**
     * The page goes to url; the web view then loads it itself.
     */
    public void shouldOverrideUrlLoading(WebView view, String url) {
    }

    public void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private static <V extends View> V findChild(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
