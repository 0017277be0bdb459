/*
 * Abstract data-binding base for one scan search result row: it holds the row's thirteen views as
 * public final fields and a bindable ScanSearchResultViewModel slot. The constructor is the only
 * place the views are set, so a concrete subclass must pass them in the parameter order shown.
 * Assigning mViewModel and requesting a rebind are left to that subclass.
 */
package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_scan_search_result: one product found by a scan, ScanSearchResultViewModel.
 */
public abstract class ItemScanSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSoldOut;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flPromotion;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.ImageView ivAddCart;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReference;
    @NonNull
    public final android.widget.TextView tvSoldOut;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvVipPrice;
    @NonNull
    public final android.view.View viewTop;
    /**
     * Starts null and is never written in this class; being protected, only code in this package
     * and subclasses can assign it.
     */
    @Bindable
    protected com.zalrimex.app.item.ScanSearchResultViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register. Each view argument is stored unchanged in the field of the same name.
     */
    protected ItemScanSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clRoot
            , androidx.constraintlayout.widget.ConstraintLayout clSoldOut
            , com.google.android.flexbox.FlexboxLayout flPromotion
            , android.widget.ImageView ivProduct
            , android.widget.ImageView ivAddCart
            , android.widget.TextView tvName
            , android.widget.TextView tvTitle
            , android.widget.TextView tvPrice
            , android.widget.TextView tvReference
            , android.widget.TextView tvSoldOut
            , android.widget.TextView tvLabel
            , android.widget.TextView tvVipPrice
            , android.view.View viewTop) {
        // Java requires the super call first; each of the thirteen assignments below then writes
        // its final field exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clSoldOut = clSoldOut;
        this.flPromotion = flPromotion;
        this.ivProduct = ivProduct;
        this.ivAddCart = ivAddCart;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvReference = tvReference;
        this.tvSoldOut = tvSoldOut;
        this.tvLabel = tvLabel;
        this.tvVipPrice = tvVipPrice;
        this.viewTop = viewTop;
    }
}
