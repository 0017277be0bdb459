/*
 * Abstract data-binding holder for a card-based cart row: it keeps the product image, note and
 * price views it is given as final fields, plus a bindable view-model slot that concrete
 * subclasses assign and bind.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ShopCartExpireItem;

public abstract class ItemShopCartExpireBinding extends ViewDataBinding {
    public final ImageView ivProduct;

    public final TextView tvNote;

    public final TextView tvPrice;


    @Bindable
    protected ShopCartExpireItem mViewModel;

    protected ItemShopCartExpireBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, ImageView ivProduct, TextView tvNote, TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.tvNote = tvNote;
        this.tvPrice = tvPrice;
    }
}
