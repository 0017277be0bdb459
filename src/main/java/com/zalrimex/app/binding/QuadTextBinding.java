/*
 * Abstract binding for a points record row backed by a PointsRecordItemViewModel. It exposes four
 * text views, numbered in the order the constructor receives them.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PointsRecordItemViewModel;

public abstract class QuadTextBinding extends ViewDataBinding {

    @Bindable
    protected PointsRecordItemViewModel model;

    /**
     * Each field matches the constructor parameter of the same ordinal, so a caller must pass the
     * views in that order.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Forwards the framework arguments to ViewDataBinding, then assigns the four text views one to
     * one.
     */
    protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
