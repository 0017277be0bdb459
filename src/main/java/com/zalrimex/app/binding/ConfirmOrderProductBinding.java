/*
 * Declares the eight views of one product row in an order to confirm, plus the bindable
 * ConfirmOrderProductViewModel that a subclass writes into them. The constructor stores each view
 * reference and passes the observable slot count to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.ConfirmOrderProductViewModel;

/**
 * Base binding of item_confirm_order_product: one product of the order to confirm, ConfirmOrderProductViewModel.
 */
public abstract class ConfirmOrderProductBinding extends ViewDataBinding {
    /**
     * All eight view fields are final and assigned once, in the constructor's parameter order.
     */
    @NonNull
    public final FlexboxLayout attrContainer;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final LinearLayout childContainer;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView titleSpanView;
    @NonNull
    public final TextView qtyView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView nameView;
    @Bindable
    protected ConfirmOrderProductViewModel viewModel;

    /**
     * Five of the parameters are TextViews, so the compiler does not check that a subclass passes
     * them in the right order.
     */
    protected ConfirmOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlexboxLayout attrContainer
            , ImageView productImage
            , LinearLayout childContainer
            , TextView errorText
            , TextView titleSpanView
            , TextView qtyView
            , TextView priceView
            , TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attrContainer = attrContainer;
        this.productImage = productImage;
        this.childContainer = childContainer;
        this.errorText = errorText;
        this.titleSpanView = titleSpanView;
        this.qtyView = qtyView;
        this.priceView = priceView;
        this.nameView = nameView;
    }
}
