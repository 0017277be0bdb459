/*
 * Declares a screen bound to an ApplyPostSaleViewModel, holding an included
 * ViewPostSaleTitleBarBinding, a RecyclerView and a NestedScrollView for subclasses to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.page.ApplyPostSaleViewModel;

public abstract class NestedRecyclerBinding extends ViewDataBinding {

    public final ViewPostSaleTitleBarBinding includedBar;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    @Bindable
    protected ApplyPostSaleViewModel viewModel;

    /**
     * Argument order is includedBar, rootLayout, recyclerView, scrollView; only includedBar,
     * recyclerView and scrollView are kept as fields.
     */
    protected NestedRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPostSaleTitleBarBinding includedBar, LinearLayout rootLayout, RecyclerView recyclerView, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBar = includedBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

}
