/*
 * Abstract data-binding base for a layout with one FrameLayout. It keeps the FrameLayout that a
 * subclass passes in, and holds a bindable HomeTopAdsViewModel field for subclasses to fill.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The top ads of the home page: a background layout.
 */
public abstract class ItemBackgroundBaseBinding extends ViewDataBinding {
    public final android.widget.FrameLayout backgroundLayout;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.HomeTopAdsViewModel viewModel;

    /**
     * The binding component, root and observed-field count go straight to ViewDataBinding. The
     * FrameLayout is stored as given.
     */
    protected ItemBackgroundBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout backgroundLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
    }
}
