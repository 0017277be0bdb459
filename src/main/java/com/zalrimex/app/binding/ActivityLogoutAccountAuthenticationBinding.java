/*
 * Abstract ViewDataBinding holder that exposes three included bindings (toolbar, content and
 * footer) and a ShadowLayout as final public fields, alongside a bindable
 * LogoutAccountAuthViewModel. The constructor hands the binding component, root and local field
 * count to ViewDataBinding, then stores each view in its field. The constructor does not assign
 * the view model, so it stays null until something else sets it.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.LogoutAccountAuthViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivityLogoutAccountAuthenticationBinding extends ViewDataBinding {
    public final LinearContentBinding contentBinding;
    public final ViewAccountAuthCodeBinding footerBinding;
    public final ShadowLayout shadowLayout;
    @Bindable
    protected LogoutAccountAuthViewModel viewModel;
    public final RefreshPageBaseBinding toolbarBinding;

    protected ActivityLogoutAccountAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshPageBaseBinding toolbarBinding, LinearContentBinding contentBinding, ShadowLayout shadowLayout
        , ViewAccountAuthCodeBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = contentBinding;
        this.shadowLayout = shadowLayout;
        this.footerBinding = footerBinding;
    }

}
