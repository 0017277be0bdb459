package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PointsAmountItemViewModel;

/**
 * Base exposing textView and priceView, bound to a PointsAmountItemViewModel. Both fields are set
 * once.
 */
public abstract class TextPairBinding3 extends ViewDataBinding {
    public final TextView textView;
    public final TextView priceView;
    @Bindable
    protected PointsAmountItemViewModel viewModel;

    protected TextPairBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , TextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.priceView = priceView;
    }
}
