/*
 * Shows a store header in an order list. When clicked, it opens that store's detail page with the
 * store's id and name.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.GoodsTitleBaseBinding;
import com.zalrimex.app.view.activity.ShopDetailActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.BaseViewModel;

public class OrderStoreItem extends BaseViewModel<BindingHolder<GoodsTitleBaseBinding>> {

    public ObservableField<String> storeName = new ObservableField<>();
    /**
     * Starts at 0 and is replaced by the constructor argument.
     */
    public int storeId = 0;
    public OrderStoreItem(int storeId, String storeName) {
        this.storeName.set(storeName);
        this.storeId = storeId;
    }

    /**
     * Reads storeName at click time, so the detail page receives the current value of the
     * observable name.
     */
    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ShopDetailActivity.start(getContext(), storeId, storeName.get());
            }
        };
    }

    @Override
    public void onViewBound(View itemView) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_store;
    }
}
