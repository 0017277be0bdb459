/*
 * Holds the included title bar, tab layout and view pager bindings of a tabbed page. Apart from
 * the super call, the constructor only stores them, and a subclass maps them from the layout. No
 * bindable variable is declared.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exchange goods page: the title bar, tab layout and view pager includes.
 */
public abstract class HomeTabsBindingBase extends ViewDataBinding {

    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar;
    @NonNull
    public final io.pritatec.viewmodel.binding.FirstItemModel tabLayout;
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager;

    /**
     * Each include has its own type, so a wrong argument order fails to compile.
     */
    protected HomeTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar, io.pritatec.viewmodel.binding.FirstItemModel tabLayout, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
