/*
 * Declares the views of a shopping-cart product row and the ShopCartProductItem they are bound
 * from. ItemShopCartProductBindingImpl locates the inflated views, casts each one from its
 * bindings array and passes them to this constructor in a fixed order. This class only stores
 * them, and all binding and click logic lives in that subclass.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.ShopCartProductItem;

/**
 * Base binding of item_shop_cart_product: one product of the shopping cart, ShopCartProductItem.
 */
public abstract class ItemShopCartProductBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final EditText qtyEdit;
    @NonNull
    public final FlexboxLayout flexTags;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ImageView ivExtra;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llReducePrice;
    @NonNull
    public final LinearLayout llHint;
    @NonNull
    public final LinearLayout llQuantity;
    @NonNull
    public final TextView tvDiscountEndTime;
    @NonNull
    public final TextView tvPromotionLabel;
    @NonNull
    public final TextView tvInvalidNotice;
    @NonNull
    public final TextView tvInvalidStatus;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvGoodName;
    @NonNull
    public final TextView tvSubPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPromotionDesc;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final LinearLayout llyChildren;
    /**
     * ItemShopCartProductBindingImpl.setViewModel assigns this field, and that subclass reads it
     * when binding and on each click.
     */
    @Bindable
    protected ShopCartProductItem mViewModel;

    /**
     * The subclass passes each view in exactly this parameter order. Swapping two views of the
     * same type would still compile but would bind them to the wrong widgets. _localFieldCount is
     * the number of observed slots, which is 20 for the subclass.
     */
    protected ItemShopCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clContent
            , EditText qtyEdit
            , FlexboxLayout flexTags
            , ImageView ivProduct
            , ImageView ivExtra
            , ImageView ivCheck
            , LinearLayout llReducePrice
            , LinearLayout llHint
            , LinearLayout llQuantity
            , TextView tvDiscountEndTime
            , TextView tvPromotionLabel
            , TextView tvInvalidNotice
            , TextView tvInvalidStatus
            , TextView tvNotice
            , TextView tvGoodName
            , TextView tvSubPrice
            , TextView tvPrice
            , TextView tvPromotionDesc
            , TextView tvTag
            , View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.qtyEdit = qtyEdit;
        this.flexTags = flexTags;
        this.ivProduct = ivProduct;
        this.ivExtra = ivExtra;
        this.ivCheck = ivCheck;
        this.llReducePrice = llReducePrice;
        this.llHint = llHint;
        this.llQuantity = llQuantity;
        this.tvDiscountEndTime = tvDiscountEndTime;
        this.tvPromotionLabel = tvPromotionLabel;
        this.tvInvalidNotice = tvInvalidNotice;
        this.tvInvalidStatus = tvInvalidStatus;
        this.tvNotice = tvNotice;
        this.tvGoodName = tvGoodName;
        this.tvSubPrice = tvSubPrice;
        this.tvPrice = tvPrice;
        this.tvPromotionDesc = tvPromotionDesc;
        this.tvTag = tvTag;
        this.viewDivider = viewDivider;
        // This view is not passed in like the others. It is looked up by id under the root, so
        // findViewById returns null when the inflated layout has no lly_children view.
        this.llyChildren = _root.findViewById(com.azoya.cecsfn.R.id.lly_children);
    }
}
