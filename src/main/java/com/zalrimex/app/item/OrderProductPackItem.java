/*
 * Holds the name, quantity, image and selection flag of one pack row shown under an order product.
 * Both public constructors mark the row selected. One copies an order child entity; the other
 * takes plain values, as the post-sale pack views do.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ImageAbstractBinding;
import com.zalrimex.app.entity.OrderEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class OrderProductPackItem extends BaseViewModel<BindingHolder<ImageAbstractBinding>> {

    public ObservableField<String> name = new ObservableField();
    public ObservableInt qty = new ObservableInt();
    public ObservableField<String> imageUrl = new ObservableField();
    public ObservableBoolean selected = new ObservableBoolean(false);

    /**
     * Private, so every instance is created with data through one of the public constructors.
     */
    private OrderProductPackItem() {
    }

    public OrderProductPackItem(OrderEntity.Item.Child child) {
        name.set(child.getName());
        qty.set(child.getQty());
        imageUrl.set(child.getImageUrl());
        selected.set(true);
    }

    public OrderProductPackItem(String name, int qty, String imageUrl) {
        this.name.set(name);
        this.qty.set(qty);
        this.imageUrl.set(imageUrl);
        selected.set(true);
    }

    @Override
    public void onViewBound(View view) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_product_pack;
    }
}
