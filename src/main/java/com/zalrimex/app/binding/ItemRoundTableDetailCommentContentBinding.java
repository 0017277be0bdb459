package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableCommentContentModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Base bound to a RoundTableCommentContentModel. It exposes a linear root layout and a includeRecycler,
 * which is a HeaderViewModel rather than a view.
 */
public abstract class ItemRoundTableDetailCommentContentBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final HeaderViewModel includeRecycler;
    @Bindable
    protected RoundTableCommentContentModel mViewModel;

    protected ItemRoundTableDetailCommentContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , HeaderViewModel includeRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.includeRecycler = includeRecycler;
    }
}
