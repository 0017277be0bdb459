/*
 * Holds the views of one large product card as final fields set once by the constructor, plus the
 * bindable viewModel. ItemHomeProductLargeBindingImpl passes each view from its mapBindings slot,
 * then reads viewModel in executeBindings and writes these views, so the constructor argument
 * order must match its casts.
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
import com.zalrimex.app.item.ProductLargeItemViewModel;

/**
 * Base binding of item_home_product_large: one large product card of the home page.
 */
public abstract class ItemHomeProductLargeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView actionView;
    /**
     * llyTags has no binding expression and only comes from slot 14.
     */
    @NonNull
    public final FlexboxLayout llyTags;
    /**
     * tagsLayout is a TextView that gets the product's activity description and is hidden when
     * that is blank.
     */
    @NonNull
    public final TextView tagsLayout;
    @NonNull
    public final TextView vipTag;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView categoryText;
    /**
     * The content does not follow the names: categoryText shows priceText, and priceText shows
     * referencePriceText.
     */
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;
    /**
     * Set through setViewModel, which registers it and requests a rebind.
     */
    @Bindable
    protected ProductLargeItemViewModel viewModel;

    protected ItemHomeProductLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView imageView
            , ImageView actionView
            , FlexboxLayout llyTags
            , TextView tagsLayout
            , TextView vipTag
            , TextView nameText
            , TextView hintText
            , TextView categoryText
            , TextView priceText
            , TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.actionView = actionView;
        this.llyTags = llyTags;
        this.tagsLayout = tagsLayout;
        this.vipTag = vipTag;
        this.nameText = nameText;
        this.hintText = hintText;
        this.categoryText = categoryText;
        this.priceText = priceText;
        this.tagText = tagText;
    }
}
