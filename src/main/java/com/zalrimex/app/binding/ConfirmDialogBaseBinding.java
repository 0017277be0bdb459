package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel;

/**
 * Base binding for a two-button confirm dialog driven by TermsDialogViewModel. It exposes the
 * cancel and confirm texts.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
  @Bindable
  protected TermsDialogViewModel mViewModel;

  public final TextView cancelText;

  public final TextView confirmText;

  protected ConfirmDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }
}
