/*
 * Abstract binding exposing a single ImageView and a bindable UserHeaderViewModel held in
 * mViewModel, giving a subclass a typed image target for that view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.UserHeaderViewModel;

public abstract class ImageContentBinding extends ViewDataBinding {
    public final ImageView imageView;


    @Bindable
    protected UserHeaderViewModel mViewModel;

    protected ImageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
