/*
 * Declares no view fields, only the bindable IdentityCardFooterViewModel in viewModel, which a
 * subclass assigns and binds to the layout reached through the root view.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel;

public abstract class ViewModelOnlyBinding extends ViewDataBinding {
    @Bindable
    protected IdentityCardFooterViewModel viewModel;

    protected ViewModelOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
