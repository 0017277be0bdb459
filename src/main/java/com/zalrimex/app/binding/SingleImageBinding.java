/*
 * Abstract binding for a single photo item that holds a PhotoItemViewModel and exposes its one
 * ImageView as a final field.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.PhotoItemViewModel;

public abstract class SingleImageBinding extends ViewDataBinding {

    @Bindable
    protected PhotoItemViewModel model;

    public final ImageView imageView;

    /**
     * The super call must come first, and afterwards the image view is kept unchanged.
     */
    protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
