/*
 * Abstract binding base that keeps only an EditText reference and a bindable
 * ChangePhoneCodeVModel. The constructor hands the standard arguments to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A code input row with a switch, bound to a ChangePhoneCodeVModel.
 */
public abstract class BaseInputItemWithSwitchBinding extends ViewDataBinding {
    public final android.widget.EditText inputField;

    /**
     * This class declares no setter and never reads this field.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.view.ChangePhoneCodeVModel viewModel;

    protected BaseInputItemWithSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
