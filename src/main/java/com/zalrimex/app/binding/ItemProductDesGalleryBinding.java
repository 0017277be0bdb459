/*
 * Abstract data binding base for a product gallery item layout: it exposes the layout's one
 * ImageView as a public field and holds the bindable ProductGalleryViewModel that a subclass
 * binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.ProductGalleryViewModel;

public abstract class ItemProductDesGalleryBinding extends ViewDataBinding {
    public final ImageView imageView;
    @Bindable
    protected ProductGalleryViewModel mViewModel;

    protected ItemProductDesGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
