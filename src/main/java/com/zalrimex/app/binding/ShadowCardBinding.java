/*
 * Holds the views of a card layout for data binding: a nested bar binding and a ShadowLayout, next
 * to a protected ChangePwdViewModel variable that a concrete subclass assigns.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.ChangePwdViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ShadowCardBinding extends ViewDataBinding {

    /**
     * Named viewModel rather than mViewModel, so a subclass refers to the variable by this name.
     */
    @Bindable
    protected ChangePwdViewModel viewModel;
    @NonNull
    public final RefreshPageBaseBinding contentBar;
    @NonNull
    public final ShadowLayout shadowLayout;

    protected ShadowCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshPageBaseBinding contentBar, ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBar = contentBar;
        this.shadowLayout = shadowLayout;
    }
}
