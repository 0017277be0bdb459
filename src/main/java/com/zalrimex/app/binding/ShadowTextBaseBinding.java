/*
 * Abstract binding base for a layout with a ShadowLayout and one included binding, includeContent,
 * both stored by the constructor. A bindable FindPasswordPreViewModel is left for subclasses to
 * set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.FindPasswordPreViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ShadowTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final RefreshPageBaseBinding includeContent;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Starts null; nothing in this class assigns it.
   */
  @Bindable
  protected FindPasswordPreViewModel viewModel;

  protected ShadowTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding includeContent, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    this.shadowLayout = shadowLayout;
  }
}
