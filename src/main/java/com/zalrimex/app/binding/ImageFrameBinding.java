/*
 * Exposes an included HeaderImageBinding, an ImageView and a FrameLayout content area for the
 * exchange-goods tab. The ExchangeGoodsTabViewModel is held in the protected bindable viewModel
 * field.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ExchangeGoodsTabViewModel;

public abstract class ImageFrameBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a view, so the included layout's views are reached through it.
     */
    public final HeaderImageBinding header;
    public final ImageView imageView;
    public final FrameLayout contentFrame;
    @Bindable
    protected ExchangeGoodsTabViewModel viewModel;

    protected ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderImageBinding header
        , ImageView imageView
        , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.imageView = imageView;
        this.contentFrame = contentFrame;
    }
}
