/*
 * Abstract binding base for a dialog body. The constructor stores the content ConstraintLayout and
 * the content TextView, and a bindable PrivacyAgreementDialogViewModel is held for subclasses to
 * set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.PrivacyAgreementDialogViewModel;

public abstract class ConstraintTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Starts null; no code in this class assigns it.
   */
  @Bindable
  protected PrivacyAgreementDialogViewModel mViewModel;

  protected ConstraintTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView contentText, TextView headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }
}
