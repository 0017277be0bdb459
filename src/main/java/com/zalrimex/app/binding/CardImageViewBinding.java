/*
 * Abstract binding for a product image card that pairs a ProductImageItem model with its CardView
 * container and ImageView. Both views are exposed as final fields.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductImageItem;

public abstract class CardImageViewBinding extends ViewDataBinding {

    @Bindable
    protected ProductImageItem viewModel;

    public final CardView cardView;

    public final ImageView imageView;

    /**
     * Stores each view exactly as passed; ViewDataBinding receives the root and the count of
     * observed local fields.
     */
    protected CardImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
