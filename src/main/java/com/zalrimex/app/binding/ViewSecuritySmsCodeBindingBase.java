/*
 * Abstract binding base that exposes the layout's EditText and declares a bindable
 * SecuritySmsCodeViewModel variable. The EditText is set once from the subclass constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel;

public abstract class ViewSecuritySmsCodeBindingBase extends ViewDataBinding {

    /**
     * This variable is null until a subclass setter assigns it.
     */
    @Bindable
    protected SecuritySmsCodeViewModel viewModel;

    public final EditText editText;

    protected ViewSecuritySmsCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

}
