/*
 * Abstract base for the vote list of a round table. The protected constructor stores the item
 * layout, the included list binding and the description text in public final fields, and viewModel
 * holds the RoundTableListVoteViewModel that a subclass binds.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The vote list of a round table: the item layout, the included recycler and a description.
 */
public abstract class RecyclerCardBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

    public final io.pritatec.viewmodel.binding.HeaderViewModel recyclerInclude;

    /**
     * Keeps the m prefix while its neighbours do not; the constructor stores it without a null
     * check.
     */
    public final android.widget.TextView mDescText;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.RoundTableListVoteViewModel viewModel;

    protected RecyclerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout itemLayout,
            io.pritatec.viewmodel.binding.HeaderViewModel recyclerInclude,
            android.widget.TextView mDescText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.recyclerInclude = recyclerInclude;
        this.mDescText = mDescText;
    }
}
