/*
 * Holds the three views that ItemProductAttrBinding takes from mapBindings slots 1 to 3. It also
 * holds the view model that the subclass's setViewModel writes and that its executeBindings and
 * row click listener read.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing two ImageViews and a TextView, bound to a ProductAttrViewModel.
 */
abstract public class ItemProductAttrBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    public final android.widget.TextView textView7;
    // variables
    @Bindable
    protected com.zalrimex.app.item.ProductAttrViewModel mViewModel;

    protected ItemProductAttrBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView3
        , android.widget.ImageView iv2
        , android.widget.TextView textView7
    ) {
        // The subclass passes 6 here: local field 0 for the view model and 1 to 5 for its
        // observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.iv2 = iv2;
        this.textView7 = textView7;
    }
}
