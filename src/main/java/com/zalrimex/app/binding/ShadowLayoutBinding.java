/*
 * Abstract binding for an order confirmation footer driven by a ConfirmOrderFooterViewModel. It
 * exposes the footer's ShadowLayout container.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ConfirmOrderFooterViewModel;

public abstract class ShadowLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ConfirmOrderFooterViewModel model;

    public final ShadowLayout shadowLayout;

    /**
     * ViewDataBinding receives the root and observed-field count; the ShadowLayout is stored as
     * given, with no null check.
     */
    protected ShadowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
    }
}
