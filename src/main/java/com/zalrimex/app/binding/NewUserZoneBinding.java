/*
 * Keeps one included child, recyclerInclude, whose type is HeaderViewModel, and a bindable
 * NewUserZoneVModel slot. A subclass supplies the child through the protected constructor and
 * assigns mViewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.NewUserZoneVModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class NewUserZoneBinding extends ViewDataBinding {
    public final HeaderViewModel recyclerInclude;
    @Bindable
    protected NewUserZoneVModel mViewModel;

    protected NewUserZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderViewModel recyclerInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerInclude = recyclerInclude;
    }
}
