package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableCommentContentModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Base bound to a RoundTableCommentContentModel. It exposes a linear root layout and a header,
 * which is a HeaderViewModel rather than a view.
 */
public abstract class LinearImageBinding2 extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final HeaderViewModel header;
    @Bindable
    protected RoundTableCommentContentModel viewModel;

    protected LinearImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , HeaderViewModel header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.header = header;
    }
}
