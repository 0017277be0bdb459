package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.SmallProductItemViewModel;

/**
 * Base binding of item_home_product_small: one small product card of the home page, SmallProductItemViewModel.
 */
public abstract class AbstractItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final FlexboxLayout llyTags;
    @NonNull
    public final TextView activityView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView discountLabelView;
    @NonNull
    public final TextView finalPriceView;
    @NonNull
    public final TextView referencePriceView;
    @NonNull
    public final TextView vipPriceView;
    @NonNull
    public final TextView cartButton;
    @Bindable
    protected SmallProductItemViewModel viewModel;

    protected AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView productImage
            , FlexboxLayout llyTags
            , TextView activityView
            , TextView discountView
            , TextView nameView
            , TextView discountLabelView
            , TextView finalPriceView
            , TextView referencePriceView
            , TextView vipPriceView
            , TextView cartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.llyTags = llyTags;
        this.activityView = activityView;
        this.discountView = discountView;
        this.nameView = nameView;
        this.discountLabelView = discountLabelView;
        this.finalPriceView = finalPriceView;
        this.referencePriceView = referencePriceView;
        this.vipPriceView = vipPriceView;
        this.cartButton = cartButton;
    }
}
