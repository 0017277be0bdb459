package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.OrderStoreItem;

/**
 * Base binding of item_order_store: the goods container (ll_goods_container) of one store of an
 * order, OrderStoreItem.
 */
public abstract class GoodsTitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout goodsContainer;
    @Bindable
    protected OrderStoreItem viewModel;

    protected GoodsTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout goodsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsContainer = goodsContainer;
    }
}
