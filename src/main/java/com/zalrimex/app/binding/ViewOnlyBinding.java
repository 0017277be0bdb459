/*
 * Abstract base binding with no view fields, only a protected viewModel of type
 * MessageAssetViewModel for subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ViewOnlyBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zalrimex.app.item.MessageAssetViewModel viewModel;

    protected ViewOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
