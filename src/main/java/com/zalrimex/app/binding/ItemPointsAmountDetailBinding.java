/*
 * Abstract base for a points-amount row. It keeps the title and subtitle TextViews that a subclass
 * passes to the constructor, plus a bindable view model field that the subclass fills.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PointsAmountItemViewModel;

/**
 * Base exposing titleText and subtitleText, bound to a PointsAmountItemViewModel. Both fields are set
 * once.
 */
public abstract class ItemPointsAmountDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    @Bindable
    protected PointsAmountItemViewModel mViewModel;

    protected ItemPointsAmountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
