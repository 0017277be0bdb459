/*
 * Abstract base for one product card in the search results. Its constructor takes seventeen views
 * that a subclass has already located and copies each into a public final field of the same name.
 * viewModel holds the SearchResultGridItem that the subclass binds. Callers reach the views
 * through these fields, so renaming or retyping one means changing the constructor and every
 * subclass that calls it at the same time.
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
import com.zalrimex.app.item.SearchResultGridItem;

/**
 * Base binding of item_search_result: one product of the search result, SearchResultGridItem.
 */
public abstract class ProductCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * FlexboxLayout wraps its children onto further lines when a row fills, so the number of child
     * views is not limited by the card width.
     */
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final FlexboxLayout labelLayout;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView brandTextView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceTag;
    @NonNull
    public final TextView linePriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView referencePriceText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView tvSoldOut;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView vipPriceText;
    /**
     * A plain View, so only size, background and visibility can be set on it.
     */
    @NonNull
    public final View viewTop;
    @Bindable
    protected SearchResultGridItem viewModel;

    /**
     * Views are assigned by position, so two arguments of the same type swapped at a call site
     * would still compile and land in the wrong fields.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ConstraintLayout contentLayout
            , FlexboxLayout tagLayout
            , FlexboxLayout labelLayout
            , ImageView productImage
            , TextView brandTextView
            , TextView titleText
            , TextView priceTag
            , TextView linePriceText
            , TextView priceText
            , TextView referencePriceText
            , TextView salesText
            , TextView tvSoldOut
            , TextView storeNameText
            , TextView discountText
            , TextView vipPriceText
            , View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.tagLayout = tagLayout;
        this.labelLayout = labelLayout;
        this.productImage = productImage;
        this.brandTextView = brandTextView;
        this.titleText = titleText;
        this.priceTag = priceTag;
        this.linePriceText = linePriceText;
        this.priceText = priceText;
        this.referencePriceText = referencePriceText;
        this.salesText = salesText;
        this.tvSoldOut = tvSoldOut;
        this.storeNameText = storeNameText;
        this.discountText = discountText;
        this.vipPriceText = vipPriceText;
        this.viewTop = viewTop;
    }
}
