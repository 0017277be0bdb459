/*
 * Holds final references to a floating menu view, two nested item objects, two images and a label,
 * plus a bindable view model slot. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding before storing each reference.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.OrderListViewModel;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;

public abstract class FloatingMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final FloatingMenuView floatingMenu;

  /**
   * primaryItem and secondaryItem are objects of their own types rather than Views, so their
   * content is reached through those objects.
   */
  @NonNull
  public final FirstItemModel primaryItem;

  @NonNull
  public final AbstractReuseViewPagerBinding secondaryItem;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected OrderListViewModel viewModel;

  /**
   * Arguments are positional; iconImage and badgeImage share a type, so swapping them would
   * compile yet bind the wrong view.
   */
  protected FloatingMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingMenuView floatingMenu, FirstItemModel primaryItem,
      AbstractReuseViewPagerBinding secondaryItem, ImageView iconImage, ImageView badgeImage,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingMenu = floatingMenu;
    this.primaryItem = primaryItem;
    this.secondaryItem = secondaryItem;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
  }
}
