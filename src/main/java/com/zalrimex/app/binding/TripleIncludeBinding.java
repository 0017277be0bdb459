package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Base for a layout made of a refresh page, a first item and a reusable view pager. It has no
 * bindable variable.
 */
public abstract class TripleIncludeBinding extends ViewDataBinding {

    public final FirstItemModel firstItem;

    public final io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager;

    public final RefreshPageBaseBinding refreshPage;

    /**
     * Arguments arrive as refreshPage, firstItem, viewPager, which is not field order. Callers
     * must keep this order.
     */
    protected TripleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, RefreshPageBaseBinding refreshPage, FirstItemModel firstItem, io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshPage = refreshPage;
        this.firstItem = firstItem;
        this.viewPager = viewPager;
    }

}
