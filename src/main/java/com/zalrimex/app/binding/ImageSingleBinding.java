/*
 * Declares a single-image layout whose bindable ChipItem is held in a field named mViewModel,
 * alongside one ImageView kept in imageView.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ChipItem;

public abstract class ImageSingleBinding extends ViewDataBinding {

    @Bindable
    protected ChipItem mViewModel;

    public final ImageView imageView;

    protected ImageSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
