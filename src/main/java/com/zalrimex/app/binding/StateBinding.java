/*
 * Abstract binding base with no view references, only a @Bindable PhotoSelectViewModel field with
 * no setter here; the constructor forwards the root and slot count.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class StateBinding extends androidx.databinding.ViewDataBinding {
    protected StateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected com.zalrimex.app.viewmodel.view.PhotoSelectViewModel stateViewModel;
}
