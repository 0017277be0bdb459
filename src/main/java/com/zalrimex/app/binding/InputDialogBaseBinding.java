package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel;

/**
 * Base binding for the real-name dialog, driven by RealNameAuthDialogViewModel.
 */
public abstract class InputDialogBaseBinding extends ViewDataBinding {
  @Bindable
  protected RealNameAuthDialogViewModel mViewModel;

  public final ConstraintLayout rootLayout;

  /**
   * The payer name and identity number inputs are kept as fields so their text can be read when
   * the form is submitted.
   */
  public final EditText payerNameInput;

  public final EditText identityNoInput;

  public final FrameLayout buttonFrame;

  public final LinearLayout formLayout;

  public final LinearLayout inputLayout;

  /**
   * The submit view sits inside buttonFrame. The dividers set apart the form and the bottom area.
   */
  public final TextView submitView;

  public final View divider;

  public final View bottomDivider;

  protected InputDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText payerNameInput, EditText identityNoInput,
      FrameLayout buttonFrame, LinearLayout formLayout, LinearLayout inputLayout,
      TextView hintText, TextView submitView, TextView errorText, View divider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.payerNameInput = payerNameInput;
    this.identityNoInput = identityNoInput;
    this.buttonFrame = buttonFrame;
    this.formLayout = formLayout;
    this.inputLayout = inputLayout;
    this.submitView = submitView;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }
}
