/*
 * Declares the index TextView and the LinearLayout column of one brand card, plus the bindable
 * BrandCardViewModel that a subclass writes into them. The constructor stores the two views and
 * passes the observable slot count on to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.viewmodel.view.BrandsViewModel;

/**
 * Base binding of item_brands_card: the index letter and the column of brand names of one
 * BrandsViewModel.BrandCardViewModel.
 */
public abstract class BrandsCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView indexText;
    @NonNull
    public final LinearLayout brandsLayout;
    /**
     * Nothing here assigns it, so it stays null until a subclass sets it.
     */
    @Bindable
    protected BrandsViewModel.BrandCardViewModel viewModel;

    protected BrandsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView indexText
            , LinearLayout brandsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexText = indexText;
        this.brandsLayout = brandsLayout;
    }
}
