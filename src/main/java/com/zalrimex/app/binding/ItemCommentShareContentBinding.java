/*
 * Declares the content layout of a comment share item and a bindable CommentShareItemViewModel for
 * a concrete subclass to bind. The constructor forwards the binding setup to ViewDataBinding and
 * keeps the content layout as a public field.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.CommentShareItemViewModel;

public abstract class ItemCommentShareContentBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  @Bindable
  protected CommentShareItemViewModel viewModel;

  protected ItemCommentShareContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
