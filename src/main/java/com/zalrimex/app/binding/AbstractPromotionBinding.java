package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.FreightPromotionItem;

/**
 * Base binding of item_shop_cart_freight_promotion: one freight promotion row of
 * FreightPromotionItem.
 */
public abstract class AbstractPromotionBinding extends ViewDataBinding {
    @Bindable
    protected FreightPromotionItem mViewModel;

    protected AbstractPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
