/*
 * Abstract binding base that holds a RightsInterestItem as its bindable view model and passes the
 * root view and observable-slot count on to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RightsInterestItem;

public abstract class ItemMineRightsInterestBinding extends ViewDataBinding {
    @Bindable
    protected RightsInterestItem mViewModel;

    protected ItemMineRightsInterestBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
