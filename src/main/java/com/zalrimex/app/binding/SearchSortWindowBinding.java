/*
 * Abstract binding base for a sort popup. It holds a bindable SortWindowViewModel, an included
 * recycler binding and the LinearLayout that contains it, and both view references are final and
 * set in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Search sort window: the recycler include inside its content block.
 */
public abstract class SearchSortWindowBinding extends ViewDataBinding {

    @Bindable
    protected com.zalrimex.app.popup.SortWindowViewModel mViewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel recyclerView;
    @NonNull
    public final android.widget.LinearLayout content;

    protected SearchSortWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.HeaderViewModel recyclerView, android.widget.LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.content = content;
    }
}
