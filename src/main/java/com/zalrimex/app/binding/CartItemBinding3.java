package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.CartGiftViewModel;
import com.zalrimex.app.view.widget.CartNumberView;

/**
 * Base for a cart row bound to a CartGiftViewModel. It exposes a quantity view with minus and plus
 * images, an attribute flex layout, a check area, and price and title texts.
 */
public abstract class CartItemBinding3 extends ViewDataBinding {
    public final CartNumberView cartNumber;
    public final FlexboxLayout attributeLayout;
    public final ImageView minusImage;
    public final ImageView plusImage;
    public final FrameLayout checkLayout;
    public final TextView priceText;
    public final TextView titleText;
    @Bindable
    protected CartGiftViewModel viewModel;

    protected CartItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , CartNumberView cartNumber
        , FlexboxLayout attributeLayout
        , ImageView minusImage
        , ImageView plusImage
        , FrameLayout checkLayout
        , TextView priceText
        , TextView titleText
        , TextView attributeText
    ) {
        // Each exposed view is assigned once here and cannot be reassigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartNumber = cartNumber;
        this.attributeLayout = attributeLayout;
        this.minusImage = minusImage;
        this.plusImage = plusImage;
        this.checkLayout = checkLayout;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
