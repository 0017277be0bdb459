/*
 * Declares the order detail layout's view references for a subclass binding. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view once. mViewModel is the one field left open, for a subclass to set and read when it binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.page.OrderDetailViewModel;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;

/**
 * Order detail binding with twelve view references, all final and assigned once in the
 * constructor.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  public final FrameLayout backdrop;

  public final FrameLayout startFrame;

  public final FrameLayout endFrame;

  public final FloatingMenuView menu;

  /**
   * Holds an included layout's binding rather than a plain view.
   */
  public final RefreshPageBaseBinding pager;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final LinearLayout footer;

  public final NestedScrollView scroll;

  public final TextView titleText;

  public final TextView subtitleText;

  public final MaterialCardView card;

  /**
   * Nothing here assigns it, so it stays null until a subclass setter stores a view model.
   */
  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * Three FrameLayouts, two ImageViews and two TextViews share types. A reordered argument still
   * compiles but stores a view in the wrong field.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backdrop, FrameLayout startFrame, FrameLayout endFrame, FloatingMenuView menu,
      RefreshPageBaseBinding pager, ImageView iconStart, ImageView iconEnd, LinearLayout footer,
      NestedScrollView scroll, TextView titleText, TextView subtitleText,
      MaterialCardView card) {
    // The super call must come first; the views are assigned only after ViewDataBinding has taken
    // the root and sized its observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.menu = menu;
    this.pager = pager;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.footer = footer;
    this.scroll = scroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.card = card;
  }
}
