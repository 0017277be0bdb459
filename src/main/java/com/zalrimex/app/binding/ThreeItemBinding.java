package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout made only of three included bindings: toolbar, tabLayout and viewPager. It
 * declares no view model variable.
 */
abstract public class ThreeItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding toolbar;
    @NonNull
    public final io.pritatec.viewmodel.binding.FirstItemModel tabLayout;
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager;

    protected ThreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , io.pritatec.viewmodel.binding.RefreshPageBaseBinding toolbar
        , io.pritatec.viewmodel.binding.FirstItemModel tabLayout
        , io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
