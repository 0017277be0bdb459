package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout bound to a BindEmailViewModel. It holds a ShadowLayout and two
 * included bindings, recycler and tvResetPassword.
 */
abstract public class ShadowItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding recycler;
    @NonNull
    public final com.zalrimex.app.view.widget.ShadowLayout shadowLayout34;
    @NonNull
    public final com.zalrimex.app.binding.BaseInputItemBinding tvResetPassword;
    // variables
    @Bindable
    protected com.zalrimex.app.page.BindEmailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ShadowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding recycler
        , com.zalrimex.app.view.widget.ShadowLayout shadowLayout34
        , com.zalrimex.app.binding.BaseInputItemBinding tvResetPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.shadowLayout34 = shadowLayout34;
        this.tvResetPassword = tvResetPassword;
    }
}
