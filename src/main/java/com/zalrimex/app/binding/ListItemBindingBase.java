/*
 * Holds the eight views of a coupon row for subclasses that bind them to a NewUserCouponViewModel.
 * The constructor only stores the views it is given and passes the binding component, root and
 * local field count on to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A new-user coupon: its image, colour strip, value, name, scope, currency symbol, button and
 * valid period.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {
    public final android.widget.ImageView imageView;

    public final android.view.View colorView;

    public final android.widget.TextView couponValueText;

    public final android.widget.TextView couponNameText;

    public final android.widget.TextView couponObjectText;

    public final android.widget.TextView currencySymbolText;

    public final android.widget.TextView couponButton;

    public final android.widget.TextView validPeriodText;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.NewUserCouponViewModel viewModel;

    /**
     * Six of the views are TextViews, so the arguments must arrive in the declared order. A swap
     * still compiles and fills the wrong fields.
     */
    protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            android.view.View colorView,
            android.widget.TextView couponValueText,
            android.widget.TextView couponNameText,
            android.widget.TextView couponObjectText,
            android.widget.TextView currencySymbolText,
            android.widget.TextView couponButton,
            android.widget.TextView validPeriodText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.colorView = colorView;
        this.couponValueText = couponValueText;
        this.couponNameText = couponNameText;
        this.couponObjectText = couponObjectText;
        this.currencySymbolText = currencySymbolText;
        this.couponButton = couponButton;
        this.validPeriodText = validPeriodText;
    }
}
