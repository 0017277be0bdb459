/*
 * Declares a one-image layout bound to an OrderProductPackItem held in mItem, with its single
 * ImageView kept in imageView.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.OrderProductPackItem;

public abstract class ImageAbstractBinding extends ViewDataBinding {

    @Bindable
    protected OrderProductPackItem mItem;

    public final ImageView imageView;

    protected ImageAbstractBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Left abstract, so every concrete subclass must supply how an item is set.
     */
    public abstract void setItem(OrderProductPackItem item);

}
