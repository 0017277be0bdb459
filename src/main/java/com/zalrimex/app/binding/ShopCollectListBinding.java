/*
 * Abstract binding base for a shop collection page. It keeps two included bindings, a tab
 * container and a reusable view pager, as final fields set by the constructor, and it declares no
 * bindable variable of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Shop collection list page: the tab strip include and the view pager include.
 */
public abstract class ShopCollectListBinding extends ViewDataBinding {

    @NonNull
    public final io.pritatec.viewmodel.binding.FirstItemModel tabContainer;
    @NonNull
    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager;

    protected ShopCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.FirstItemModel tabContainer, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.viewPager = viewPager;
    }
}
