package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Holds an included refresh page, a FirstItemModel and a reuse pager binding. No bindable variable
 * is declared at this level.
 */
public abstract class TripleBinding extends ViewDataBinding {
    public final RefreshPageBaseBinding refreshPage;
    public final FirstItemModel firstItem;
    public final AbstractReuseViewPagerBinding pager;

    protected TripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshPageBaseBinding refreshPage
        , FirstItemModel firstItem
        , AbstractReuseViewPagerBinding pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshPage = refreshPage;
        this.firstItem = firstItem;
        this.pager = pager;
    }
}
