/*
 * Abstract binding base for a dialog layout with title, message and action texts, a divider, a
 * spacer and an included button binding typed as HeaderViewModel. The constructor stores each of
 * these in a public final field. The bindable CouponNotAvailableDialogVModel starts null and is
 * set outside this class.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.CouponNotAvailableDialogVModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class CouponNotAvailableDialogBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewModel buttonInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  @Bindable
  protected CouponNotAvailableDialogVModel mViewModel;

  /**
   * Parameters are stored as received, and the stored fields are annotated non-null, so callers
   * are expected to pass real views.
   */
  protected CouponNotAvailableDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderViewModel buttonInclude, TextView titleText, TextView messageText,
      TextView tvActionText, TextView cancelText, View divider, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInclude = buttonInclude;
    this.titleText = titleText;
    this.messageText = messageText;
    this.tvActionText = tvActionText;
    this.divider = divider;
    this.spacer = spacer;
  }
}
