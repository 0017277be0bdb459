/*
 * Abstract data binding exposing one FrameLayout as a public final, with a protected bindable
 * AmountDetailPopup left for subclasses to assign.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.popup.AmountDetailPopup;

public abstract class FrameBinding extends ViewDataBinding {
  public final FrameLayout frameRoot;

  /**
   * Null until a subclass sets it, and nothing in this class reads it.
   */
  @Bindable
  protected AmountDetailPopup itemViewModel;

  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot, LinearLayout linearRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
  }
}
