/*
 * Holds the views of a form bound to AddressEditViewModel: five text inputs, a flag icon, a
 * switch, title and subtitle texts, a divider and four separators, plus a content frame and an
 * included RefreshPageBaseBinding. The constructor assigns each kept reference to a final field
 * once the superclass is initialised, so callers reach the views directly without lookups.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.AddressEditViewModel;
import io.pritatec.switchs.SwitchButton;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ProfileFormBinding extends ViewDataBinding {
  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText emailInput;

  public final EditText addressInput;

  public final EditText remarkInput;

  public final ImageView iconFlag;

  public final FrameLayout contentFrame;

  /**
   * A binding object for an included layout, not a view; that layout's own views are reached
   * through it.
   */
  public final RefreshPageBaseBinding dataModel;

  public final SwitchButton switchButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final View divider;

  public final View separatorTop;

  public final View separatorMiddle;

  public final View separatorBottom;

  public final View separatorEnd;

  @Bindable
  protected AddressEditViewModel mViewModel;

  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EditText nameInput, EditText phoneInput, EditText emailInput,
      EditText addressInput, EditText remarkInput, FrameLayout contentFrame,
      RefreshPageBaseBinding dataModel, ImageView iconFlag, SwitchButton switchButton,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView titleView, TextView fifthLabel, TextView subtitleView, View divider,
      View separatorTop, View separatorMiddle, View separatorBottom, View separatorEnd) {
    // Must come first: ViewDataBinding sets up the root and reserves _localFieldCount observable
    // slots before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.remarkInput = remarkInput;
    this.contentFrame = contentFrame;
    this.dataModel = dataModel;
    this.switchButton = switchButton;
    this.iconFlag = iconFlag;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.separatorEnd = separatorEnd;
  }
}
