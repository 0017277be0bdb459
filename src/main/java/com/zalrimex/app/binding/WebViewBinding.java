/*
 * Holds the views of a page that hosts a web view for data binding: a web container, a loading
 * container, a close icon, a bottom bar and two text views, next to a protected
 * RoundTableDetailHeaderViewModel variable that a concrete subclass assigns.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.RoundTableDetailHeaderViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBinding extends ViewDataBinding {

    @Bindable
    protected RoundTableDetailHeaderViewModel mViewModel;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView webTitleText;
    @NonNull
    public final TextView webSubtitleText;
    /**
     * This WebView is the imported SDK type rather than android.webkit.WebView, so its methods
     * follow that SDK.
     */
    @NonNull
    public final WebView webView;

    /**
     * Parameter names differ from field names: arrowIcon is stored as bottomBar, storeNameText as
     * webTitleText and timeDescText as webSubtitleText, so argument order, not naming, decides
     * which view ends up in each field.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout webContainer, FrameLayout loadingContainer
            , ImageView closeIcon, LinearLayout arrowIcon
            , TextView storeNameText, TextView timeDescText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
        this.loadingContainer = loadingContainer;
        this.closeIcon = closeIcon;
        this.bottomBar = arrowIcon;
        this.webTitleText = storeNameText;
        this.webSubtitleText = timeDescText;
        this.webView = webView;
    }
}
