/*
 * Abstract base for one product in the search results shown in the horizontal style. Its protected
 * constructor takes eighteen views that a subclass has located and copies each into a public final
 * field. item holds the SearchResultItem that the subclass binds. The fields from
 * referencePriceText to viewTop share their names and types with ProductCardBinding. Other fields
 * differ, for example outOfStockView and addCartIcon, and the bindable field is named item rather
 * than viewModel.
 */
package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_search_result_horizontal: one product of the search result in the horizontal style.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout rather than a single view, so it groups child views whose visibility
     * follows its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout outOfStockView;
    /**
     * Both flexbox containers wrap their children onto new lines when a row is full.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout priceTagLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout showTagsLayout;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.ImageView addCartIcon;
    @NonNull
    public final android.widget.TextView brandText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView tagView;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView convertedPriceText;
    @NonNull
    public final android.widget.TextView referencePriceText;
    @NonNull
    public final android.widget.TextView salesText;
    @NonNull
    public final android.widget.TextView tvSoldOut;
    @NonNull
    public final android.widget.TextView storeNameText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView vipPriceText;
    @NonNull
    public final android.view.View viewTop;
    /**
     * Named item, not viewModel as in ProductCardBinding, so subclass setters and its BR id use
     * that name.
     */
    @Bindable
    protected com.zalrimex.app.item.SearchResultItem item;

    /**
     * Arguments are stored by position; with eleven TextViews in a row, a swap at a call site
     * compiles silently.
     */
    protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.constraintlayout.widget.ConstraintLayout outOfStockView
            , com.google.android.flexbox.FlexboxLayout priceTagLayout
            , com.google.android.flexbox.FlexboxLayout showTagsLayout
            , android.widget.ImageView productImage
            , android.widget.ImageView addCartIcon
            , android.widget.TextView brandText
            , android.widget.TextView nameText
            , android.widget.TextView tagView
            , android.widget.TextView priceText
            , android.widget.TextView convertedPriceText
            , android.widget.TextView referencePriceText
            , android.widget.TextView salesText
            , android.widget.TextView tvSoldOut
            , android.widget.TextView storeNameText
            , android.widget.TextView discountText
            , android.widget.TextView vipPriceText
            , android.view.View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.outOfStockView = outOfStockView;
        this.priceTagLayout = priceTagLayout;
        this.showTagsLayout = showTagsLayout;
        this.productImage = productImage;
        this.addCartIcon = addCartIcon;
        this.brandText = brandText;
        this.nameText = nameText;
        this.tagView = tagView;
        this.priceText = priceText;
        this.convertedPriceText = convertedPriceText;
        this.referencePriceText = referencePriceText;
        this.salesText = salesText;
        this.tvSoldOut = tvSoldOut;
        this.storeNameText = storeNameText;
        this.discountText = discountText;
        this.vipPriceText = vipPriceText;
        this.viewTop = viewTop;
    }
}
