/*
 * Exposes the views of a layout bound to a ProductDetailFooterVModel: a root ConstraintLayout, a
 * toolbar typed as BaseViewModelBinding, three images, two panels, a shadow container and two
 * plain views. All of them are final and are set once by the protected constructor, which a
 * concrete subclass calls.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ProductDetailFooterVModel;

public abstract class DetailPanelBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final BaseViewModelBinding toolbar;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final LinearLayout firstPanel;

  public final LinearLayout secondPanel;

  public final ShadowLayout shadowContainer;

  public final View separator;

  public final View footer;

  @Bindable
  protected ProductDetailFooterVModel viewModel;

  /**
   * Several parameters share a type (three ImageViews and two LinearLayouts), so swapping two
   * arguments of the same type still compiles but binds the wrong view.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, BaseViewModelBinding toolbar, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout firstPanel,
      LinearLayout secondPanel, ShadowLayout container, TextView textView, View separator,
      View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    // The parameter named container is stored under the name shadowContainer.
    this.shadowContainer = container;
    this.separator = separator;
    this.footer = footer;
  }
}
