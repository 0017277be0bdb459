/*
 * Abstract binding base that keeps one ImageView, handed in by a subclass constructor, and a
 * protected bindable PrizeTopViewModel field for subclasses to hold the bound model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The top of the prize page: an image.
 */
public abstract class ImageActionBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.PrizeTopViewModel viewModel;

    /**
     * The ImageView is stored as given, and the component, root and local field count go unchanged
     * to ViewDataBinding.
     */
    protected ImageActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
