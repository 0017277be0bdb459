/*
 * Abstract binding base for one add-on search row. It stores the thirteen non-null views that a
 * subclass resolves from the inflated layout, plus a bindable AddonSearchItem. The subclass
 * constructor passes the views in a fixed order and writes texts, images and listeners into them.
 * This class only holds them.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.AddonSearchItem;

/**
 * Base binding of item_addon_search_result: one product row of the add-on search result
 * (AddonSearchItem), whose layout and tags the item arranges itself in onViewBound.
 */
public abstract class ItemAddonSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView brandView;
    @NonNull
    public final TextView weightView;
    @NonNull
    public final FlexboxLayout tagLayout;
    @NonNull
    public final LinearLayout priceLayout;
    /**
     * The shown subclass fills priceView, vipPriceView, referencePriceView and originalPriceView
     * from four different item values, and only vipPriceView also has its visibility bound.
     */
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView vipPriceView;
    @NonNull
    public final TextView referencePriceView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final TextView saleNumView;
    /**
     * Protected so the subclass's setViewModel can store it and each binding pass can read it
     * back.
     */
    @Bindable
    protected AddonSearchItem viewModel;

    /**
     * Views are assigned by position, and eight arguments share the TextView type. A swapped pair
     * therefore compiles but shows, for example, the brand in the name slot. The shown subclass
     * passes 8 as _localFieldCount: the item itself plus seven of its observables.
     */
    protected ItemAddonSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ConstraintLayout imageLayout
            , ImageView imageView
            , TextView nameView
            , TextView brandView
            , TextView weightView
            , FlexboxLayout tagLayout
            , LinearLayout priceLayout
            , TextView priceView
            , TextView vipPriceView
            , TextView referencePriceView
            , TextView originalPriceView
            , TextView saleNumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.nameView = nameView;
        this.brandView = brandView;
        this.weightView = weightView;
        this.tagLayout = tagLayout;
        this.priceLayout = priceLayout;
        this.priceView = priceView;
        this.vipPriceView = vipPriceView;
        this.referencePriceView = referencePriceView;
        this.originalPriceView = originalPriceView;
        this.saleNumView = saleNumView;
    }
}
