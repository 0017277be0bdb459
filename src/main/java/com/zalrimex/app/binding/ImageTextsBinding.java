/*
 * Abstract data binding for a row with an icon and three text lines, which the constructor stores
 * as public finals. A protected bindable PrizeViewModel is left for subclasses to assign.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.PrizeViewModel;

public abstract class ImageTextsBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  @Bindable
  protected PrizeViewModel itemViewModel;

  protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView firstText, TextView secondText, TextView thirdText) {
    // Java requires the super call first, so the four views are stored only after ViewDataBinding
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
