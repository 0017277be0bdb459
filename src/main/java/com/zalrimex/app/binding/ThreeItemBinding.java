package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout made only of three included bindings: header, tab and viewPager. It
 * declares no view model variable.
 */
abstract public class ThreeItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding header;
    @NonNull
    public final io.pritatec.viewmodel.binding.FirstItemModel tab;
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager;

    protected ThreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding header
        , io.pritatec.viewmodel.binding.FirstItemModel tab
        , io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tab = tab;
        this.viewPager = viewPager;
    }
}
