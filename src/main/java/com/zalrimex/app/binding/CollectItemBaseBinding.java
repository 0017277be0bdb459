/*
 * Declares the sixteen views of a collected-product item and the bindable CollectItemViewModel
 * that a subclass writes into them. A subclass passes the views to the constructor in its
 * parameter order, and this class only stores the references. It also hands the observable slot
 * count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.CollectItemViewModel;

/**
 * Base binding of item_collect_list_content: one collected product, CollectItemViewModel.
 */
public abstract class CollectItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flPromotion;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.ImageView cartButton;
    @NonNull
    public final android.widget.ImageView actionView;
    @NonNull
    public final android.widget.LinearLayout discountView;
    @NonNull
    public final android.widget.TextView soldOutLabel;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView displayNameText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView priceSpanText;
    @NonNull
    public final android.widget.TextView storeNameText;
    @NonNull
    public final android.widget.TextView productTagsText;
    @NonNull
    public final android.widget.TextView tipText;
    @Bindable
    protected CollectItemViewModel viewModel;

    /**
     * The order of the arguments must match the order the subclass uses. Many of the parameters
     * share a type, so two swapped TextViews or ImageViews would still compile and end up in the
     * wrong fields.
     */
    protected CollectItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.cardview.widget.CardView cardView
            , com.google.android.flexbox.FlexboxLayout flPromotion
            , android.widget.ImageView productImage
            , android.widget.ImageView cartButton
            , android.widget.ImageView actionView
            , android.widget.LinearLayout discountView
            , android.widget.TextView soldOutLabel
            , android.widget.TextView discountText
            , android.widget.TextView productName
            , android.widget.TextView displayNameText
            , android.widget.TextView statusText
            , android.widget.TextView priceSpanText
            , android.widget.TextView storeNameText
            , android.widget.TextView productTagsText
            , android.widget.TextView tipText) {
        // _localFieldCount sizes ViewDataBinding's table of observable registrations, and it must
        // cover every slot the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.flPromotion = flPromotion;
        this.productImage = productImage;
        this.cartButton = cartButton;
        this.actionView = actionView;
        this.discountView = discountView;
        this.soldOutLabel = soldOutLabel;
        this.discountText = discountText;
        this.productName = productName;
        this.displayNameText = displayNameText;
        this.statusText = statusText;
        this.priceSpanText = priceSpanText;
        this.storeNameText = storeNameText;
        this.productTagsText = productTagsText;
        this.tipText = tipText;
    }
}
