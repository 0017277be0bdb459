/*
 * Abstract binding base with no exposed views, holding only a bindable CommentPhotoViewModel
 * variable for subclasses to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.CommentPhotoViewModel;

public abstract class SimpleBinding extends ViewDataBinding {

    @Bindable
    protected CommentPhotoViewModel viewModel;

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
