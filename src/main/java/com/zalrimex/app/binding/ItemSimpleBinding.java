/*
 * Declares no view fields, only a bindable ShareCouponEndViewModel slot, so any view the layout
 * shows is reached through the root view or bound by a subclass.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ShareCouponEndViewModel;

public abstract class ItemSimpleBinding extends ViewDataBinding {
    @Bindable
    protected ShareCouponEndViewModel mViewModel;

    protected ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
