/*
 * Declares the views of a cart gift item layout and a bindable view model field, and leaves the
 * binding logic to a concrete subclass. The constructor forwards the binding component, root view
 * and observed field count to ViewDataBinding, then keeps the views the subclass passes in as
 * public fields.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.item.CartGiftViewModel;
import com.zalrimex.app.view.widget.CartNumberView;

public abstract class ItemCartGiftBinding extends ViewDataBinding {
    public final CartNumberView cartNumberView;
    public final FlexboxLayout removeArea;
    public final ImageView addImage;
    public final ImageView backgroundImage;
    public final FrameLayout disabledFrame;
    public final TextView quantityText;
    public final TextView priceLabel;
    @Bindable
    protected CartGiftViewModel viewModel;

    protected ItemCartGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CartNumberView cartNumberView
        , FlexboxLayout removeArea
        , ImageView addImage
        , ImageView backgroundImage
        , FrameLayout disabledFrame
        , TextView quantityText
        , TextView priceLabel
        , TextView attributeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartNumberView = cartNumberView;
        this.removeArea = removeArea;
        this.addImage = addImage;
        this.backgroundImage = backgroundImage;
        this.disabledFrame = disabledFrame;
        this.quantityText = quantityText;
        this.priceLabel = priceLabel;
    }
}
