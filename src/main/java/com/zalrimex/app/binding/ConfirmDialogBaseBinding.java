package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel;

/**
 * Base binding for the two-button terms dialog driven by TermsDialogViewModel. It exposes the
 * content and title texts.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
  @Bindable
  protected TermsDialogViewModel viewModel;

  public final TextView tvContent;

  public final TextView tvTitle;

  protected ConfirmDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
