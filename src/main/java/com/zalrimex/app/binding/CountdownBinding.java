/*
 * Abstract data binding exposing hour and minute text views, bound to a PromotionTopViewModel
 * whose values concrete subclasses write into them.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.PromotionTopViewModel;

public abstract class CountdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @Bindable
  protected PromotionTopViewModel viewModel;

  /**
   * The subclass supplies the views it found in the inflated layout; the two stored fields are
   * final and are assigned only here.
   */
  protected CountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout timeWrap, TextView hourText, TextView minuteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourText = hourText;
    this.minuteText = minuteText;
  }
}
