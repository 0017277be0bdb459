/*
 * Holds the view references and the bindable view model for a product-details content layout, as
 * an abstract ViewDataBinding whose subclass does the binding work. The subclass maps the inflated
 * layout into an array and passes the views to the constructor, which stores them in final fields.
 * On each rebind the subclass reads mViewModel, shows or hides the dividers and labels, and sets a
 * margin on a frame.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.ProductDetailsContentViewModel;

public abstract class ViewProductDetailsContentBinding extends ViewDataBinding {

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * Set through the subclass's setViewModel and null until then; the subclass falls back to null,
   * zero or false values while it is null.
   */
  @Bindable
  protected ProductDetailsContentViewModel mViewModel;

  protected ViewProductDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topFrame, FrameLayout leftFrame, FrameLayout centerFrame,
      FrameLayout rightFrame, View dividerTopLeft, View dividerTopCenter, View dividerBottomLeft,
      View dividerBottomCenter, NestedScrollView scrollView, TextView labelTopLeft,
      TextView labelTopCenter, TextView labelBottomLeft, TextView labelBottomCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    // The parameters are named by grid position but stored in ordinal fields: dividerTopLeft,
    // dividerTopCenter, dividerBottomLeft and dividerBottomCenter become dividerFirst to
    // dividerFourth, and the four label parameters follow the same order.
    this.dividerFirst = dividerTopLeft;
    this.dividerSecond = dividerTopCenter;
    this.dividerThird = dividerBottomLeft;
    this.dividerFourth = dividerBottomCenter;
    this.scrollView = scrollView;
    this.labelFirst = labelTopLeft;
    this.labelSecond = labelTopCenter;
    this.labelThird = labelBottomLeft;
    this.labelFourth = labelBottomCenter;
  }
}
