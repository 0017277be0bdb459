package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.GoCheckDialogViewModel;

/**
 * The view fields are final. Only viewModel can change after construction.
 */
public abstract class DialogGoCheckBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final TextView messageText;

  /**
   * The field name sets the bindable property id, which here is viewModel rather than
   * viewModel.
   */
  @Bindable
  protected GoCheckDialogViewModel viewModel;

  protected DialogGoCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.messageText = messageText;
  }
}
