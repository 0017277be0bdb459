/*
 * Abstract binding for a main page layout that exposes its views as public final fields. These
 * include a nested ViewHomeMessageBinding used as the header, plus a bindable HomeHeaderViewModel.
 * A concrete subclass finds the views and passes them to the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.HomeHeaderViewModel;

public abstract class MainPageBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ViewHomeMessageBinding header;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable and protected. It stays null until a subclass sets it.
   */
  @Bindable
  protected HomeHeaderViewModel mViewModel;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * The argument order differs from the field declarations: root, body, frame, header, three
   * icons, footer, title, flipper. The two ConstraintLayouts and the three ImageViews share types,
   * so passing them out of order still compiles but wires the wrong views.
   */
  protected MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout body, FrameLayout frame, ViewHomeMessageBinding header,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout footer,
      TextView titleText, ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.body = body;
    this.frame = frame;
    this.header = header;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.footer = footer;
    this.titleText = titleText;
    this.flipper = flipper;
  }
}
