/*
 * Abstract binding base with an included ViewCommonErrorBinding named toolbar and a container
 * LinearLayout, both fixed at construction. The constructor only forwards the root and slot count
 * to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class LoadingStateBinding extends androidx.databinding.ViewDataBinding {
    protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalrimex.app.binding.ViewCommonErrorBinding toolbar
        , android.widget.LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }
    public final com.zalrimex.app.binding.ViewCommonErrorBinding toolbar;
    public final android.widget.LinearLayout container;
    @Bindable
    protected com.zalrimex.app.viewmodel.view.LoadingStateViewModel viewModel;
}
