/*
 * Abstract base binding that holds only a bindable DividerViewModel and no views; its constructor
 * hands the binding component, root and local field count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class DividerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.DividerViewModel mViewModel;

    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
