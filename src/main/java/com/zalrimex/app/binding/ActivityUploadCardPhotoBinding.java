/*
 * Abstract data-binding holder for the ID card photo upload page: it keeps a bindable
 * UploadIdCardViewModel, an included RefreshPageBaseBinding, four image views and a ShadowLayout,
 * each stored as a final field by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.UploadIdCardViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class ActivityUploadCardPhotoBinding extends ViewDataBinding {
  @Bindable
  protected UploadIdCardViewModel viewModel;

  public final RefreshPageBaseBinding includedBar;

  public final ImageView frontLayout;

  public final ImageView frontIcon;

  public final ImageView backLayout;

  public final ImageView reverseIcon;

  public final ShadowLayout shadowLayout;

  /**
   * Arguments are stored exactly as passed with no checks, so a null view argument leaves the
   * matching field null; four parameters share the ImageView type, so their order must match.
   */
  protected ActivityUploadCardPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshPageBaseBinding includedBar, ImageView frontLayout,
      ImageView frontIcon, ImageView backLayout, ImageView reverseIcon,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.frontLayout = frontLayout;
    this.frontIcon = frontIcon;
    this.backLayout = backLayout;
    this.reverseIcon = reverseIcon;
    this.shadowLayout = shadowLayout;
  }
}
