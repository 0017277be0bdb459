/*
 * Abstract binding base holding the LogisticPickerDialog view model, which
 * DialogPostSaleLogisticBindingImpl assigns in setViewModel and reads items and adapter from on
 * each rebind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Post-sale logistics picker panel, bound to its LogisticPickerDialog.
 */
public abstract class DialogPostSaleLogisticBinding extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.dialog.LogisticPickerDialog mViewModel;

    /**
     * The Impl passes 1 as _localFieldCount, for its one observed item list.
     */
    protected DialogPostSaleLogisticBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
