/*
 * Holds two ImageViews and a protected viewModel slot for subclasses. The abstract setViewModel
 * makes each concrete subclass decide how a new HomeFloatViewVModel is stored and rebound.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing the close ImageView and the float image, bound to a HomeFloatViewVModel.
 */
abstract public class HomeFloatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView imageView;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel;

    protected HomeFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeImage, android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.imageView = imageView;
    }
    /**
     * Null is accepted, as the annotation states. What a null model does to the views is left to
     * the implementing subclass.
     */
    public abstract void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel);
}
