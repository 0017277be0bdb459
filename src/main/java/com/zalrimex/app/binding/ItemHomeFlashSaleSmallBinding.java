/*
 * Holds the views of a small flash-sale product card and the model bound to them. The subclass
 * constructor finds each view and passes it here, then reads these final fields when it binds
 * values or handles clicks.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.FlashSaleSmallProductModel;

/**
 * Base binding of item_home_flash_sale_small: one small flash-sale product of the home page.
 */
public abstract class ItemHomeFlashSaleSmallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * No binding expression sets this view, so only its reference is kept.
     */
    @NonNull
    public final FlexboxLayout llyTags;
    @NonNull
    public final TextView activityView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView couponView;
    @NonNull
    public final TextView referencePriceView;
    @NonNull
    public final TextView vipPriceView;
    /**
     * Set by setViewModel in the subclass after the model is registered on observable slot 2. A
     * null model binds empty values and makes clicks do nothing.
     */
    @Bindable
    protected FlashSaleSmallProductModel model;

    /**
     * _localFieldCount sets the number of observable slots, 8 in the subclass, and it must exceed
     * every registration index used there.
     */
    protected ItemHomeFlashSaleSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , FlexboxLayout llyTags
            , TextView activityView
            , TextView priceView
            , TextView originalPriceView
            , TextView nameView
            , TextView subtitleView
            , TextView couponView
            , TextView referencePriceView
            , TextView vipPriceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.llyTags = llyTags;
        this.activityView = activityView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.couponView = couponView;
        this.referencePriceView = referencePriceView;
        this.vipPriceView = vipPriceView;
    }
}
