/*
 * Holds the views of an input row bound to PhoneLoginViewModel: a check box, a text field, a
 * label, and their frame and shadow containers. The constructor stores each view once, after the
 * superclass is initialised.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.PhoneLoginViewModel;

public abstract class CheckInputBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final EditText inputField;

  public final FrameLayout frameLayout;

  public final ShadowLayout shadowLayout;

  public final TextView labelView;

  @Bindable
  protected PhoneLoginViewModel mViewModel;

  protected CheckInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText inputField, FrameLayout frameLayout, ShadowLayout shadowLayout,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.inputField = inputField;
    this.frameLayout = frameLayout;
    this.shadowLayout = shadowLayout;
    this.labelView = labelView;
  }
}
