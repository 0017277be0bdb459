package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.UploadIdCardViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Base binding for uploading both sides of an ID card, driven by UploadIdCardViewModel.
 */
public abstract class ActivityUploadCardPhotoBinding extends ViewDataBinding {
  @Bindable
  protected UploadIdCardViewModel mViewModel;

  public final RefreshPageBaseBinding contentLayout;

  /**
   * Each side has a photo view and a camera view, front and back, all kept as fields.
   */
  public final ImageView frontPhotoImage;

  public final ImageView backPhotoImage;

  public final ImageView frontCameraImage;

  public final ImageView backCameraImage;

  public final ShadowLayout shadowLayout;

  protected ActivityUploadCardPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshPageBaseBinding contentLayout, ImageView frontPhotoImage,
      ImageView backPhotoImage, ImageView frontCameraImage, ImageView backCameraImage,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.frontPhotoImage = frontPhotoImage;
    this.backPhotoImage = backPhotoImage;
    this.frontCameraImage = frontCameraImage;
    this.backCameraImage = backCameraImage;
    this.shadowLayout = shadowLayout;
  }
}
