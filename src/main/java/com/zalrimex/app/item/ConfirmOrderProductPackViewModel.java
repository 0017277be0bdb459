/*
 * Shows one child item of a bundled cart product as a row on the order confirmation page. The
 * constructor keeps the child entity and formats its quantity text once, while the view-bound hook
 * does nothing.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SettingBinding;
import com.zalrimex.app.entity.ShopCartItemChildEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class ConfirmOrderProductPackViewModel extends BaseViewModel<BindingHolder<SettingBinding>> {

    public ShopCartItemChildEntity shopCartItem;
    public String quantityText;

    public ConfirmOrderProductPackViewModel(ShopCartItemChildEntity shopCartItem) {
        this.shopCartItem = shopCartItem;

        // The quantity is formatted through the str_product_num_value string resource, and this
        // text is fixed at construction.
        quantityText = getFormattedString(R.string.str_product_num_value, shopCartItem.getQty());
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_confirm_order_product_pack;
    }
}
