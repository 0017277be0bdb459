/*
 * Abstract binding for a coupon row backed by a CouponViewModel. It exposes title, subtitle and
 * value text views as final fields.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CouponViewModel;

public abstract class TextTripleBinding extends ViewDataBinding {

    @Bindable
    protected CouponViewModel model;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Passes the framework arguments to ViewDataBinding before storing the three text views,
     * because Java requires the super call to come first.
     */
    protected TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;

    }
}
