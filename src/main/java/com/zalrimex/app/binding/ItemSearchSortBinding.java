/*
 * Abstract data-binding base for a view whose bindable field holds its SearchSortItem view model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.SearchSortItem;

public abstract class ItemSearchSortBinding extends ViewDataBinding {
    /**
     * Data binding generates a BR id for this property so the layout can be notified when it
     * changes.
     */
    @Bindable
    protected SearchSortItem mViewModel;

    protected ItemSearchSortBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
