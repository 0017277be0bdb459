/*
 * Holds the one ImageView of an out-of-stock product row, set once by a subclass, and a bindable
 * view model field that the subclass fills.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing one ImageView, bound to an OutOfStockProductViewModel.
 */
abstract public class ItemOutOfStockProductBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    // variables
    @Bindable
    protected com.zalrimex.app.item.OutOfStockProductViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable registration
     * slots by it.
     */
    protected ItemOutOfStockProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
