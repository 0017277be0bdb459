/*
 * Abstract base for the information block of a points product. The protected constructor takes
 * thirteen views already found by a subclass and stores each one in a public final field.
 * mPriceCard holds the ProductDetailInfoViewModel that subclass bindings read. These fields carry
 * no @NonNull annotation, and the constructor stores whatever it is given without any checks.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The information block of a points product: the banner, the price row, the short description, the
 * description, the exchange price and the usage text, with their dividers, in a scroll view.
 */
public abstract class ProductDetailBindingBase extends ViewDataBinding {
    public final android.widget.FrameLayout bannerContainer;

    public final android.widget.LinearLayout useDescContainer;

    public final android.widget.LinearLayout descContainer;

    public final android.widget.LinearLayout priceRow;

    /**
     * NestedScrollView from androidx scrolls its single child and takes part in nested scrolling
     * with its parents and children, so the whole block scrolls as one.
     */
    public final androidx.core.widget.NestedScrollView scrollView;

    public final android.widget.TextView usageTextView;

    public final android.widget.TextView descTextView;

    public final android.widget.TextView exchangePriceText;

    public final android.widget.TextView productDescText;

    public final android.widget.TextView shortDescContentText;

    /**
     * The three dividers are plain Views with no content of their own, so only their visibility,
     * size and background apply.
     */
    public final android.view.View viewDividerDesc;

    public final android.view.View priceRowDivider;

    public final android.view.View viewDividerShortDesc;

    /**
     * Prefixed with m, unlike most sibling bases; subclass setters write to this name.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.view.ProductDetailInfoViewModel mPriceCard;

    /**
     * Stored by position; the five TextViews in a row mean a swapped argument compiles without
     * complaint.
     */
    protected ProductDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout bannerContainer,
            android.widget.LinearLayout useDescContainer,
            android.widget.LinearLayout descContainer,
            android.widget.LinearLayout priceRow,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView usageTextView,
            android.widget.TextView descTextView,
            android.widget.TextView exchangePriceText,
            android.widget.TextView productDescText,
            android.widget.TextView shortDescContentText,
            android.view.View viewDividerDesc,
            android.view.View priceRowDivider,
            android.view.View viewDividerShortDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.useDescContainer = useDescContainer;
        this.descContainer = descContainer;
        this.priceRow = priceRow;
        this.scrollView = scrollView;
        this.usageTextView = usageTextView;
        this.descTextView = descTextView;
        this.exchangePriceText = exchangePriceText;
        this.productDescText = productDescText;
        this.shortDescContentText = shortDescContentText;
        this.viewDividerDesc = viewDividerDesc;
        this.priceRowDivider = priceRowDivider;
        this.viewDividerShortDesc = viewDividerShortDesc;
    }
}
