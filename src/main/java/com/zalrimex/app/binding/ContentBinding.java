/*
 * Abstract base binding with no view fields, only a bindable BottomButtonItem held in mViewModel,
 * which subclasses assign and bind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ContentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.view.BottomButtonItem mViewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
