/*
 * Abstract data-binding base whose only state is a bindable UploadPhotoViewModel; it exposes no
 * view fields and its constructor only forwards its arguments to ViewDataBinding.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.UploadPhotoViewModel;

public abstract class BindableOnlyBinding extends ViewDataBinding {

    @Bindable
    protected UploadPhotoViewModel model;

    protected BindableOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
