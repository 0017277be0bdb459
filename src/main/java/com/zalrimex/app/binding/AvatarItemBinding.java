package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PostSaleProductItemViewModel;

/**
 * Abstract binding for a row with avatar, price and name, backed by PostSaleProductItemViewModel.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final TextView priceText;

    public final TextView nameText;


    @Bindable
    protected PostSaleProductItemViewModel mViewModel;

    /**
     * Arguments are positional; swapping priceText and nameText would compile but put text in
     * the wrong view.
     */
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, FrameLayout levelBadgeLayout, TextView priceText, TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.priceText = priceText;
        this.nameText = nameText;
    }
}
