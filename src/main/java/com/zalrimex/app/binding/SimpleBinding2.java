package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RightsInterestItem;

/**
 * Base that exposes no views and only carries a RightsInterestItem as its bindable variable.
 */
public abstract class SimpleBinding2 extends ViewDataBinding {
    @Bindable
    protected RightsInterestItem mViewModel;

    protected SimpleBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
