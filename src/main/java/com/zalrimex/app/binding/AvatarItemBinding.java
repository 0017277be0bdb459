package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PostSaleProductItemViewModel;

/**
 * Abstract binding for a row with avatar, name and subtitle, backed by PostSaleProductItemViewModel.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView subtitleText;


    @Bindable
    protected PostSaleProductItemViewModel mViewModel;

    /**
     * Arguments are positional; swapping nameText and subtitleText would compile but put text in
     * the wrong view.
     */
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, FrameLayout levelBadgeLayout, TextView nameText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
