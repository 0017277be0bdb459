/*
 * Holds three included bindings for one page: a header, a tab layout and a view pager. Apart from
 * the super call, the constructor only stores them, and a subclass maps them from the layout. No
 * bindable variable is declared.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Capital flow page: the header, tab layout and view pager includes.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding includeHeader;
    @NonNull
    public final io.pritatec.viewmodel.binding.FirstItemModel includeTabLayout;
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding includeViewPager;

    /**
     * The three includes have different types, so passing them in the wrong order fails to
     * compile.
     */
    protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.RefreshPageBaseBinding includeHeader, io.pritatec.viewmodel.binding.FirstItemModel includeTabLayout, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding includeViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHeader = includeHeader;
        this.includeTabLayout = includeTabLayout;
        this.includeViewPager = includeViewPager;
    }
}
