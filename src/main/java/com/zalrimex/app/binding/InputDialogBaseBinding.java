/*
 * Abstract data-binding holder for a real-name verification dialog: it keeps a bindable
 * RealNameAuthDialogViewModel and final references to a ConstraintLayout, two EditTexts, a
 * FrameLayout, two LinearLayouts, a TextView and two plain views, all set once in the constructor.
 */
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

public abstract class InputDialogBaseBinding extends ViewDataBinding {
  @Bindable
  protected RealNameAuthDialogViewModel viewModel;

  public final ConstraintLayout backgroundView;

  /**
   * The binding only holds the two inputs; it neither reads nor checks their text.
   */
  public final EditText firstInput;

  public final EditText secondInput;

  public final FrameLayout hintDivider;

  public final LinearLayout titleUnderline;

  public final LinearLayout titleDivider;

  /**
   * The submit view sits inside hintDivider. The dividers set apart the form and the bottom area.
   */
  public final TextView flagView;

  public final View divider;

  public final View bottomDivider;

  /**
   * The signature is positional with three TextView and then two View parameters in a row, so a
   * swapped argument would compile and bind the wrong view to a field.
   */
  protected InputDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundView, EditText firstInput, EditText secondInput,
      FrameLayout hintDivider, LinearLayout titleUnderline, LinearLayout titleDivider,
      TextView hintText, TextView flagView, TextView errorText, View divider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.hintDivider = hintDivider;
    this.titleUnderline = titleUnderline;
    this.titleDivider = titleDivider;
    this.flagView = flagView;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }
}
