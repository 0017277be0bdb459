/*
 * Abstract binding for a scrolling panel: top and bottom frames, two HeaderViewModel fields, a
 * NestedScrollView and five BaseViewModelBinding items, all tied to one MineTabViewModel. The
 * constructor takes these in a fixed order and stores each in a final field, so the set of parts
 * cannot change after construction.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.MineTabViewModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ScrollPanelBinding extends ViewDataBinding {
  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  /**
   * walletOne and walletTwo share a type, as do the five item fields. Argument order alone decides
   * which object lands in which field.
   */
  public final HeaderViewModel walletOne;

  public final HeaderViewModel walletTwo;

  public final NestedScrollView scroll;

  public final BaseViewModelBinding itemOne;

  public final BaseViewModelBinding itemTwo;

  public final BaseViewModelBinding itemThree;

  public final BaseViewModelBinding itemFour;

  public final BaseViewModelBinding itemFive;

  /**
   * Null until a model is set. Bindable so the observable base can report its replacement.
   */
  @Bindable
  protected MineTabViewModel viewModel;

  protected ScrollPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topFrame, FrameLayout bottomFrame, HeaderViewModel walletOne,
      HeaderViewModel walletTwo, NestedScrollView scroll, BaseViewModelBinding itemOne,
      BaseViewModelBinding itemTwo, BaseViewModelBinding itemThree,
      BaseViewModelBinding itemFour, BaseViewModelBinding itemFive) {
    // Root and observable-field count reach ViewDataBinding before any of the ten parts is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.walletOne = walletOne;
    this.walletTwo = walletTwo;
    this.scroll = scroll;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
  }
}
