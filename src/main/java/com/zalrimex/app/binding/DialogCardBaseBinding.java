/*
 * Abstract binding base for a dialog card with a ConstraintLayout root, an icon image, four item
 * LinearLayouts and a divider, all kept in public final fields. It also holds a bindable
 * ShareLuckDrawViewModel that starts null. The constructor only stores what the subclass passes
 * in; it creates and binds nothing itself.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.ShareLuckDrawViewModel;

public abstract class DialogCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * The four item layouts are separate fields, itemLayout1 to itemLayout4, stored in the order
   * they are passed to the constructor.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final LinearLayout itemLayout4;

  @NonNull
  public final View divider;

  @Bindable
  protected ShareLuckDrawViewModel mViewModel;

  protected DialogCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ImageView iconImage, LinearLayout itemLayout1,
      LinearLayout itemLayout2, LinearLayout itemLayout3, LinearLayout itemLayout4, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.divider = divider;
  }
}
