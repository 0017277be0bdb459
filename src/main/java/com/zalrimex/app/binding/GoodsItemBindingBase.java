/*
 * Holds references to the views of one product row and the AddonSearchResultViewModel bound to it.
 * Apart from the super call, the constructor only stores the views it is given, and a subclass
 * maps them from the layout and sets mViewModel. All nineteen view fields are final and marked
 * @NonNull, so each is assigned exactly once, here.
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
import com.zalrimex.app.item.AddonSearchResultViewModel;

/**
 * Base binding of item_addon_search_result_horizontal: one product row of the add-on search result in the
 * horizontal style, AddonSearchResultViewModel.
 */
public abstract class GoodsItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout brandView;
    /**
     * A FlexboxLayout, as is saleTagView below, so its children wrap onto further lines instead of
     * running past the row.
     */
    @NonNull
    public final FlexboxLayout priceView;
    @NonNull
    public final FlexboxLayout saleTagView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView addCartView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView referencePriceView;
    @NonNull
    public final TextView couponTagView;
    @NonNull
    public final TextView saleTextView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView tvSoldOut;
    @NonNull
    public final TextView storeView;
    @NonNull
    public final TextView weightView;
    @NonNull
    public final TextView vipPriceView;
    @NonNull
    public final TextView outOfStockView;
    @NonNull
    public final View viewTop;
    @Bindable
    protected AddonSearchResultViewModel mViewModel;

    /**
     * Views arrive by position in type groups: two ConstraintLayouts, two FlexboxLayouts, two
     * ImageViews, twelve TextViews and one plain View. Swapping two arguments of the same type
     * compiles without error, and each field would then name the other's view.
     */
    protected GoodsItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , ConstraintLayout brandView
            , FlexboxLayout priceView
            , FlexboxLayout saleTagView
            , ImageView imageView
            , ImageView addCartView
            , TextView nameView
            , TextView titleView
            , TextView tagView
            , TextView referencePriceView
            , TextView couponTagView
            , TextView saleTextView
            , TextView discountView
            , TextView tvSoldOut
            , TextView storeView
            , TextView weightView
            , TextView vipPriceView
            , TextView outOfStockView
            , View viewTop) {
        // _localFieldCount tells the base class how many observed objects a subclass tracks by
        // slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.brandView = brandView;
        this.priceView = priceView;
        this.saleTagView = saleTagView;
        this.imageView = imageView;
        this.addCartView = addCartView;
        this.nameView = nameView;
        this.titleView = titleView;
        this.tagView = tagView;
        this.referencePriceView = referencePriceView;
        this.couponTagView = couponTagView;
        this.saleTextView = saleTextView;
        this.discountView = discountView;
        this.tvSoldOut = tvSoldOut;
        this.storeView = storeView;
        this.weightView = weightView;
        this.vipPriceView = vipPriceView;
        this.outOfStockView = outOfStockView;
        this.viewTop = viewTop;
    }
}
