package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout made only of three included bindings: recycler, block3 and pager. It
 * declares no view model variable.
 */
abstract public class ThreeItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding recycler;
    @NonNull
    public final io.pritatec.viewmodel.binding.FirstItemModel block3;
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding pager;

    protected ThreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding recycler
        , io.pritatec.viewmodel.binding.FirstItemModel block3
        , io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.block3 = block3;
        this.pager = pager;
    }
}
