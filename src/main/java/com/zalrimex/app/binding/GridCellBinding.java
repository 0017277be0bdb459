/*
 * Exposes a two-sided cell with left and right ConstraintLayouts, left and right images and an
 * overlay view, bound to a PointsDetailHeaderItem. The protected constructor, called by a concrete
 * subclass, sets each view once.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.PointsDetailHeaderItem;

public abstract class GridCellBinding extends ViewDataBinding {
  public final ConstraintLayout leftCard;

  public final ConstraintLayout rightCard;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final View overlay;

  @Bindable
  protected PointsDetailHeaderItem viewModel;

  /**
   * The left and right pairs share types, so swapped arguments would compile and bind mirrored
   * views.
   */
  protected GridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout leftCard, ConstraintLayout rightCard, ImageView leftImage,
      ImageView rightImage, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.overlay = overlay;
  }
}
