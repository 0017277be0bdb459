package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that only combines two included bindings, a RefreshListBinding and a
 * ViewPostSaleTitleBarBinding. It has no view model variable.
 */
abstract public class TwoPartBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.zalrimex.app.binding.RefreshListBinding contentLayout;
    @NonNull
    public final com.zalrimex.app.binding.ViewPostSaleTitleBarBinding titleBar;

    protected TwoPartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalrimex.app.binding.RefreshListBinding contentLayout
        , com.zalrimex.app.binding.ViewPostSaleTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }
}
