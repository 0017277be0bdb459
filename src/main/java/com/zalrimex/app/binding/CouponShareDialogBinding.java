/*
 * Abstract data-binding holder for a coupon share dialog: it keeps a bindable
 * CouponShareDialogVModel and final references to a CardView, three image views, four
 * LinearLayouts, a title text and two plain views, all assigned once by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel;

public abstract class CouponShareDialogBinding extends ViewDataBinding {
  @Bindable
  protected CouponShareDialogVModel viewModel;

  public final CardView cardView;

  public final ImageView shareImage;

  public final ImageView siteLogoImage;

  public final ImageView qrImageView;

  public final LinearLayout wechatButton;

  public final LinearLayout shareButton;

  public final LinearLayout saveImageButton;

  public final LinearLayout copyLinkButton;

  public final TextView shareTitleText;

  public final View topDivider;

  public final View shareBackground;

  /**
   * Arguments are positional and several share a type, such as the two CardView and two TextView
   * parameters and the four LinearLayouts, so swapping neighbours would still compile but wire the
   * wrong view to a field.
   */
  protected CouponShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardView2, ImageView shareImage, ImageView siteLogoImage,
      ImageView qrImageView, LinearLayout wechatButton, LinearLayout shareButton,
      LinearLayout saveImageButton, LinearLayout copyLinkButton, TextView hintText, TextView shareTitleText,
      View topDivider, View shareBackground) {
    // Base binding state is set before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.shareImage = shareImage;
    this.siteLogoImage = siteLogoImage;
    this.qrImageView = qrImageView;
    this.wechatButton = wechatButton;
    this.shareButton = shareButton;
    this.saveImageButton = saveImageButton;
    this.copyLinkButton = copyLinkButton;
    this.shareTitleText = shareTitleText;
    this.topDivider = topDivider;
    this.shareBackground = shareBackground;
  }
}
