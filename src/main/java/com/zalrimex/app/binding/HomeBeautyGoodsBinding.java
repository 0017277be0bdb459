/*
 * Holds the nine views of one product card and the HomeBeautyGoodsItem bound to it. Apart from the
 * super call, the constructor only stores the views in argument order, and a subclass maps them
 * from the layout and writes viewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.HomeBeautyGoodsItem;

/**
 * Base binding of item_home_beauty_fashion_goods: one product card of the home beauty and fashion section.
 */
public abstract class HomeBeautyGoodsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    /**
     * A FlexboxLayout, so tags placed in it wrap onto further lines.
     */
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView brandText;
    /**
     * A TextView, not a button widget, despite its name.
     */
    @NonNull
    public final TextView cartButton;
    @Bindable
    protected HomeBeautyGoodsItem viewModel;

    /**
     * Arguments follow the field order. The five TextViews share one type, so swapping two of them
     * compiles and leaves each field naming the other's view.
     */
    protected HomeBeautyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ConstraintLayout rootLayout
            , ImageView coverImage
            , FlexboxLayout tagLayout
            , TextView discountText
            , TextView titleText
            , TextView priceText
            , TextView brandText
            , TextView cartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.tagLayout = tagLayout;
        this.discountText = discountText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.brandText = brandText;
        this.cartButton = cartButton;
    }
}
