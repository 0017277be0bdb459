/*
 * Declares a data-binding base whose only contract is a bindable BrandNameViewModel in viewModel,
 * leaving the views and bind logic to subclasses.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.BrandNameViewModel;

public abstract class BareBinding extends ViewDataBinding {

    @Bindable
    protected BrandNameViewModel viewModel;

    protected BareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
