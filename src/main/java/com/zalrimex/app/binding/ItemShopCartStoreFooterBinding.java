/*
 * Stores four footer views, an avatar image and three texts, handed in by a subclass constructor,
 * beside a bindable view model that the subclass assigns and binds.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CartStoreFooterViewModel;

public abstract class ItemShopCartStoreFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  /**
   * Null until a subclass setter assigns it.
   */
  @Bindable
  protected CartStoreFooterViewModel mViewModel;

  /**
   * Each view arrives already cast from the mapped layout bindings, and the base only stores it.
   */
  protected ItemShopCartStoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView levelText, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
  }
}
