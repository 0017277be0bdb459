package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The include_recycler layout: a RecyclerView, bound to a RecyclerViewModel. Layouts that include
 * it hold it under this type.
 */
public abstract class HeaderViewModel extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected io.pritatec.viewmodel.common.RecyclerViewModel viewModel;

    protected HeaderViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
