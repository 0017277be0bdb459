/*
 * Abstract binding base holding one EditText and a bindable BindEmailCodeViewModel. The
 * constructor passes the standard arguments to ViewDataBinding and keeps the field.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A code input row bound to a BindEmailCodeViewModel.
 */
public abstract class BaseInputItemBinding extends ViewDataBinding {
    public final android.widget.EditText inputField;

    /**
     * This class declares no setter and never reads this field.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.view.BindEmailCodeViewModel viewModel;

    protected BaseInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
