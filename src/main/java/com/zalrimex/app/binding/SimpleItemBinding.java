/*
 * Abstract base binding with no view fields; it only declares a protected viewModel of type
 * BrandsIndexViewModel for subclasses to set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class SimpleItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zalrimex.app.item.BrandsIndexViewModel viewModel;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
