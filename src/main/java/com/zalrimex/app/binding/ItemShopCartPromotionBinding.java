/*
 * Abstract data-binding base for a cart promotion row: it holds the bindable
 * CartPromotionViewModel and passes the binding component, root view and observed-slot count to
 * ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CartPromotionViewModel;

public abstract class ItemShopCartPromotionBinding extends ViewDataBinding {
    @Bindable
    protected CartPromotionViewModel viewModel;

    protected ItemShopCartPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
