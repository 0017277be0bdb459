/*
 * Abstract binding for a WrapHtmlTextView, a ShadowLayout and a divider, with a
 * FreightDetailDialogViewModel as its bindable model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.dialog.FreightDetailDialogViewModel;

import io.pritatec.library.ui.widget.WrapHtmlTextView;

public abstract class HtmlTextBinding extends ViewDataBinding {
  public final WrapHtmlTextView htmlText;

  public final ShadowLayout shadow;

  /**
   * Typed as plain View, so only View methods are reachable on the divider without a cast.
   */
  public final View divider;

  @Bindable
  protected FreightDetailDialogViewModel model;

  protected HtmlTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapHtmlTextView htmlText, ShadowLayout shadow, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlText = htmlText;
    this.shadow = shadow;
    this.divider = divider;
  }
}
