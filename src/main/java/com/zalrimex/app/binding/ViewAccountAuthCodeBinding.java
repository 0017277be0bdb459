/*
 * Declares the abstract binding base for a one-field auth code view: it exposes the layout's
 * EditText as inputField and keeps an AccountAuthCodeVModel for a concrete subclass to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel;

public abstract class ViewAccountAuthCodeBinding extends ViewDataBinding {
    public final EditText inputField;
    @Bindable
    protected AccountAuthCodeVModel viewModel;

    protected ViewAccountAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }
}
