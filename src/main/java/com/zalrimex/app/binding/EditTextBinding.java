/*
 * Abstract binding base that exposes the layout's EditText as the public final field input and
 * holds a bindable SmsCodeViewModel, null until a subclass assigns it.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.SmsCodeViewModel;

public abstract class EditTextBinding extends ViewDataBinding {

    public final EditText input;

    @Bindable
    protected SmsCodeViewModel viewModel;

    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
}
