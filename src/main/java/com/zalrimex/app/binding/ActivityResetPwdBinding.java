/*
 * Declares the reset password page's bound references for a subclass. The constructor passes the
 * component, root and local field count to ViewDataBinding, then stores the toolbar include's
 * binding and the shadow layout once in final fields. viewModel starts null until a subclass
 * setter assigns it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Reset password page: the toolbar include and the ShadowLayout around the submit button.
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.page.ResetPwdViewModel viewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding toolbar;
    @NonNull
    public final com.zalrimex.app.view.widget.ShadowLayout shadowLayout;

    protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.RefreshPageBaseBinding toolbar, com.zalrimex.app.view.widget.ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.shadowLayout = shadowLayout;
    }
}
