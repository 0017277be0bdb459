/*
 * Abstract binding base for one large flash-sale product card. It keeps final references to the
 * root ConstraintLayout, the product image, a FlexboxLayout of tags and eight TextViews, plus a
 * bindable FlashSaleLargeViewModel. The constructor passes the standard arguments to
 * ViewDataBinding and stores each view in argument order.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.FlashSaleLargeViewModel;

/**
 * Base binding of item_home_flash_sale_large: one large flash-sale product of the home page.
 */
public abstract class BaseProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    /**
     * FlexboxLayout wraps its children onto new rows when a row runs out of width, so the tag
     * count is not limited to one line.
     */
    @NonNull
    public final FlexboxLayout llyTags;
    @NonNull
    public final TextView activityView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView saleLabelView;
    @NonNull
    public final TextView finalPriceView;
    @NonNull
    public final TextView referencePriceView;
    @NonNull
    public final TextView vipPriceView;
    /**
     * This class declares no setter and never reads this field.
     */
    @Bindable
    protected FlashSaleLargeViewModel viewModel;

    /**
     * The last eight parameters are all TextView, in the order activity, status, discount, name,
     * sale label, final price, reference price, VIP price. Only this order keeps the fields
     * correct, because the compiler cannot catch a swap.
     */
    protected BaseProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , ImageView imageView
            , FlexboxLayout llyTags
            , TextView activityView
            , TextView statusView
            , TextView discountView
            , TextView nameView
            , TextView saleLabelView
            , TextView finalPriceView
            , TextView referencePriceView
            , TextView vipPriceView) {
        // ViewDataBinding reserves _localFieldCount observable slots here.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.llyTags = llyTags;
        this.activityView = activityView;
        this.statusView = statusView;
        this.discountView = discountView;
        this.nameView = nameView;
        this.saleLabelView = saleLabelView;
        this.finalPriceView = finalPriceView;
        this.referencePriceView = referencePriceView;
        this.vipPriceView = vipPriceView;
    }
}
