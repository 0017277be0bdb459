/*
 * Abstract binding base that holds no views, only a bindable DividerViewModel. Its constructor
 * just forwards the component, root view and slot count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A divider view sized and coloured by a DividerViewModel.
 */
public abstract class StatsPanelBindingBase extends ViewDataBinding {
    @Bindable
    protected com.zalrimex.app.viewmodel.view.DividerViewModel viewModel;

    protected StatsPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
