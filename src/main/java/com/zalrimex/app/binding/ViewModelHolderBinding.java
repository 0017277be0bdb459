/*
 * Abstract binding whose only field, viewModel, is a HeaderViewModel passed in through the
 * constructor; it declares no @Bindable variable.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {
    public final HeaderViewModel viewModel;

    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderViewModel viewModel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewModel = viewModel;
    }
}
