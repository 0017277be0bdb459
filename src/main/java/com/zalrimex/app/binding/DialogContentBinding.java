/*
 * Minimal binding holder with no view references, only a protected UploadPhotoDialogViewModel
 * variable for a concrete subclass to assign.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.UploadPhotoDialogViewModel;

public abstract class DialogContentBinding extends ViewDataBinding {

    @Bindable
    protected UploadPhotoDialogViewModel mViewModel;

    protected DialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
