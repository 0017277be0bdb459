/*
 * Declares the abstract binding base for a comment photo upload view; it holds only a bindable
 * PhotoUploadViewModel for a concrete subclass to bind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.PhotoUploadViewModel;

public abstract class ViewCommentUploadPhotoBinding extends ViewDataBinding {

  @Bindable
  protected PhotoUploadViewModel viewModel;

  protected ViewCommentUploadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
