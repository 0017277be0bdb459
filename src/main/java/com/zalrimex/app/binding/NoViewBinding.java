/*
 * Abstract data-binding base for a brand item that carries only a bindable BrandItemViewModel and
 * exposes no view fields.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.BrandItemViewModel;

public abstract class NoViewBinding extends ViewDataBinding {

    @Bindable
    protected BrandItemViewModel model;

    protected NoViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
