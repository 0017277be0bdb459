/*
 * Abstract base binding for a page bound to a ShareCashBackViewModel. It exposes an HtmlTextView,
 * an included title bar binding, a banner ImageView, a tip TextView and a
 * CustomNestedScrollWebView for subclasses to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class HtmlWebBinding extends ViewDataBinding {
    // views
    @NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView htmlView;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar;
    @NonNull
    public final android.widget.ImageView bannerImage;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final com.zalrimex.app.view.widget.CustomNestedScrollWebView webView;
    // variables
    @Bindable
    protected com.zalrimex.app.page.ShareCashBackViewModel mViewModel;

    /**
     * titleBar is an included binding object, not a View, so its own views and variables are
     * reached through it. The remaining arguments are plain views kept in final fields.
     */
    protected HtmlWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.sufficientlysecure.htmltextview.HtmlTextView htmlView
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar
        , android.widget.ImageView bannerImage
        , android.widget.LinearLayout toolbarLayout2
        , android.widget.TextView tipText
        , com.zalrimex.app.view.widget.CustomNestedScrollWebView webView
    ) {
        // The superclass is initialised first, so the fields are assigned on a fully constructed
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlView = htmlView;
        this.titleBar = titleBar;
        this.bannerImage = bannerImage;
        this.tipText = tipText;
        this.webView = webView;
    }
}
