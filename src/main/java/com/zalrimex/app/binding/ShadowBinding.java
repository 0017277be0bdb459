/*
 * Abstract binding base that exposes a ShadowLayout view as a final field and declares a bindable
 * EmptyCartButtonViewModel variable. The subclass constructor passes the view in after the
 * ViewDataBinding super call.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.EmptyCartButtonViewModel;

public abstract class ShadowBinding extends ViewDataBinding {

    /**
     * Subclasses read this variable when they bind; it is null until it is set.
     */
    @Bindable
    protected EmptyCartButtonViewModel viewModel;

    public final ShadowLayout shadowLayout;

    protected ShadowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowLayout shadowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
    }

}
