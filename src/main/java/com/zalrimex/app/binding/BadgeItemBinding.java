/*
 * Abstract data-binding base for a row with a root frame, an image, a title and a description,
 * plus a bindable ShopDetailsInfoViewModel for a subclass to bind into those views.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ShopDetailsInfoViewModel;

public abstract class BadgeItemBinding extends ViewDataBinding {
    public final TextView descText;

    public final FrameLayout rootLayout;

    public final ImageView imageView;

    public final TextView titleText;


    @Bindable
    protected ShopDetailsInfoViewModel viewModel;

    /**
     * Views are matched by position, so swapping titleText and descText would compile but show
     * each text in the other view.
     */
    protected BadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout, ImageView imageView, TextView titleText, TextView descText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descText = descText;
    }
}
