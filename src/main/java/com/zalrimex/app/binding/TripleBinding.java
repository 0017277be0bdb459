package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Holds an included refresh page, a FirstItemModel and a reuse pagerContainer binding. No bindable variable
 * is declared at this level.
 */
public abstract class TripleBinding extends ViewDataBinding {
    public final RefreshPageBaseBinding titleBar;
    public final FirstItemModel tabContainer;
    public final AbstractReuseViewPagerBinding pagerContainer;

    protected TripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshPageBaseBinding titleBar
        , FirstItemModel tabContainer
        , AbstractReuseViewPagerBinding pagerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tabContainer = tabContainer;
        this.pagerContainer = pagerContainer;
    }
}
