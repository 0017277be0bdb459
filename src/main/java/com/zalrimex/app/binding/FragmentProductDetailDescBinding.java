/*
 * Abstract base binding whose only exposed view is a NoScrollWebView. It declares no bindable
 * variable, so subclasses have nothing to bind beyond that view reference.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class FragmentProductDetailDescBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.zalrimex.app.view.widget.NoScrollWebView webView;

    protected FragmentProductDetailDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalrimex.app.view.widget.NoScrollWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
