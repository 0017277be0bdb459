/*
 * Abstract binding for a third-level category item that holds a CategoryThirdLevelItemViewModel.
 * It keeps a FlexTagsBinding for its included header.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CategoryThirdLevelItemViewModel;

public abstract class IncludedLayoutBinding extends ViewDataBinding {

    @Bindable
    protected CategoryThirdLevelItemViewModel mViewModel;

    public final FlexTagsBinding headerInclude;

    protected IncludedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlexTagsBinding headerInclude) {
        // Forwards the framework arguments first, then keeps the include's FlexTagsBinding so
        // callers can reach it through this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
    }
}
