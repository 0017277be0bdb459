/*
 * Abstract binding base for one gift row of the shopping cart. It holds a flexbox of tags, the
 * product, action and check images, and a children layout. It also holds text views for name,
 * price, quantity, label, error, discount end time and remaining time, a mask view and the
 * bindable ShopCartGiftViewModel. Views are fixed once in the positional constructor and exposed
 * as final public fields.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.ShopCartGiftViewModel;

/**
 * Base binding of item_shop_cart_gift: one gift product of the shopping cart, ShopCartGiftViewModel.
 */
public abstract class ShopCartItemBindingBase extends ViewDataBinding {
    /**
     * Tags sit in a FlexboxLayout, so a varying number of tag views can wrap across lines.
     */
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final LinearLayout childrenLayout;
    @NonNull
    public final TextView tvDiscountEndTime;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView qtyText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView remainTimeText;
    @NonNull
    public final View maskView;
    /**
     * The gift view model is protected and bindable, and it is null until assigned.
     */
    @Bindable
    protected ShopCartGiftViewModel viewModel;

    protected ShopCartItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FlexboxLayout tagLayout
            , ImageView productImage
            , ImageView actionImage
            , ImageView checkImage
            , LinearLayout childrenLayout
            , TextView tvDiscountEndTime
            , TextView labelText
            , TextView qtyText
            , TextView errorText
            , TextView nameText
            , TextView priceText
            , TextView remainTimeText
            , View maskView) {
        // The base constructor runs first and receives the observable slot count. The views are
        // then stored in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.productImage = productImage;
        this.actionImage = actionImage;
        this.checkImage = checkImage;
        this.childrenLayout = childrenLayout;
        this.tvDiscountEndTime = tvDiscountEndTime;
        this.labelText = labelText;
        this.qtyText = qtyText;
        this.errorText = errorText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.remainTimeText = remainTimeText;
        this.maskView = maskView;
    }
}
