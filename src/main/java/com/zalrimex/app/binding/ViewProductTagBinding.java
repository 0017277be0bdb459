/*
 * Abstract data-binding base for a product tag layout; it keeps no view references, only the
 * bindable ProductTagViewModel that a subclass sets and binds.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductTagViewModel;

public abstract class ViewProductTagBinding extends ViewDataBinding {
    @Bindable
    protected ProductTagViewModel mViewModel;

    protected ViewProductTagBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
