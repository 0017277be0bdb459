package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel;

/**
 * Base binding for the coupon share dialog, driven by CouponShareDialogVModel.
 */
public abstract class CouponShareDialogBinding extends ViewDataBinding {
  @Bindable
  protected CouponShareDialogVModel mViewModel;

  /**
   * Holds the card that frames the dialog content.
   */
  public final CardView cardView;

  public final ImageView wechatImage;

  public final ImageView timelineImage;

  public final ImageView closeImage;

  /**
   * Each share target has its own layout: WeChat chat, timeline, save and copy. Each layout can be
   * wired to its own handler.
   */
  public final LinearLayout wechatLayout;

  public final LinearLayout timelineLayout;

  public final LinearLayout saveLayout;

  public final LinearLayout copyLayout;

  public final TextView titleText;

  public final View topDivider;

  /**
   * Divider views are kept so their visibility can be changed from code.
   */
  public final View bottomDivider;

  protected CouponShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardView2, ImageView wechatImage, ImageView timelineImage,
      ImageView closeImage, LinearLayout wechatLayout, LinearLayout timelineLayout,
      LinearLayout saveLayout, LinearLayout copyLayout, TextView hintText, TextView titleText,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.wechatImage = wechatImage;
    this.timelineImage = timelineImage;
    this.closeImage = closeImage;
    this.wechatLayout = wechatLayout;
    this.timelineLayout = timelineLayout;
    this.saveLayout = saveLayout;
    this.copyLayout = copyLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
