/*
 * Exposes an empty-state LinearLayout, a NestedScrollView and a title TextView. A bindable
 * CommonEmptyViewModel sits in the protected viewModel field for a subclass to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;

public abstract class ScrollTextBinding extends ViewDataBinding {
    public final LinearLayout emptyContainer;
    /**
     * AndroidX NestedScrollView scrolls its single child and can take part in nested scrolling
     * with a parent or child.
     */
    public final NestedScrollView scrollView;
    public final TextView titleView;
    @Bindable
    protected CommonEmptyViewModel viewModel;

    protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyContainer
        , NestedScrollView scrollView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }
}
