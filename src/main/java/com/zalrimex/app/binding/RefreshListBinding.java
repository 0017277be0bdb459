/*
 * Abstract binding base for a layout with an empty-state FrameLayout, a RecyclerView and a
 * SmartRefreshLayout, all final references set once by the constructor. Apart from storing them,
 * the constructor only forwards the root and slot count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout emptyContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public final android.widget.FrameLayout emptyContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected com.zalrimex.app.recycler.PageSwipeRecyclerViewModel listViewModel;
}
