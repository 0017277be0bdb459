/*
 * Abstract data binding for a titled card. It keeps the CardView and the title TextView as public
 * finals, and a UserLevelHeaderViewModel in a protected bindable field that subclasses fill in.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.UserLevelHeaderViewModel;

public abstract class CardTitleBinding extends ViewDataBinding {
  public final CardView cardView2;

  public final TextView titleText;

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected UserLevelHeaderViewModel itemViewModel;

  protected CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.titleText = titleText;
  }
}
