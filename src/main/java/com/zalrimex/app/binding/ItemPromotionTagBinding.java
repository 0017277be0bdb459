/*
 * Abstract data binding base for a promotion tag item layout; it exposes no views and holds only
 * the bindable PromotionTagItem that a subclass binds.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PromotionTagItem;

public abstract class ItemPromotionTagBinding extends ViewDataBinding {

    @Bindable
    protected PromotionTagItem mViewModel;

    protected ItemPromotionTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
