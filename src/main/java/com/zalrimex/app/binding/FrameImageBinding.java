/*
 * Abstract binding that only exposes a FrameLayout and an ImageView. It declares no bindable
 * model, so it carries no data of its own.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final ImageView image;

  protected FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView image) {
    // The base receives the root and the observable-field count before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.image = image;
  }
}
