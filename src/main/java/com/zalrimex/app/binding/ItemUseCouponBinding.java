/*
 * Declares the abstract base binding for a coupon row. It holds five text views that a subclass
 * constructor passes in, plus a view-model slot, so callers can reach the views without knowing
 * the concrete binding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CouponItemViewModel;

public abstract class ItemUseCouponBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  @Bindable
  protected CouponItemViewModel mViewModel;

  protected ItemUseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
