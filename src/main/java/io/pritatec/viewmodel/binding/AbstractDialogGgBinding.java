/*
 * Base of the dialog_gg binding: it exposes the layout's FrameLayout and LinearLayout and holds
 * the BaseViewModel that DialogGgBinding reads when it binds.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.base.BaseViewModel;

public abstract class AbstractDialogGgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Set through DialogGgBinding.setViewModel. It may be null, in which case the bound ints fall
   * back to 0 and no click listener is set.
   */
  @Bindable
  protected BaseViewModel viewModel;

  protected AbstractDialogGgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
  }
}
