/*
 * Abstract data-binding base exposing a search EditText, a nested ViewPostSaleTitleBarBinding
 * title bar and a RecyclerView as public fields, with an ApplyPostSaleLogisticViewModel as the
 * bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.page.ApplyPostSaleLogisticViewModel;

public abstract class ListSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final ViewPostSaleTitleBarBinding titleBar;
    public final RecyclerView recyclerView;
    /**
     * This bindable field is named mViewModel, unlike the viewModel of the sibling bases, so
     * subclass code must use this name.
     */
    @Bindable
    protected ApplyPostSaleLogisticViewModel mViewModel;

    protected ListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput
            , ImageView searchIcon
            , ViewPostSaleTitleBarBinding titleBar
            , RecyclerView recyclerView
            , NestedScrollView rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

}
