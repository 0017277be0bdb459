package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing one ImageView, bound to a HomeFloatViewVModel.
 */
abstract public class HomeFloatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView closeImage;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel;

    protected HomeFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
    }
    /**
     * Declared here so callers can set the view model without knowing the concrete subclass.
     */
    public abstract void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel);
}
