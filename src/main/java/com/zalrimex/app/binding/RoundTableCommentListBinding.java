/*
 * Abstract data-binding holder for a comment list page that keeps a bindable
 * RoundTableCommentListViewModel and a nested HFSRecyclerBinding stored by the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.RoundTableCommentListViewModel;

import io.pritatec.viewmodel.binding.HFSRecyclerBinding;

public abstract class RoundTableCommentListBinding extends ViewDataBinding {
  @Bindable
  protected RoundTableCommentListViewModel mItemViewModel;

  public final HFSRecyclerBinding listContainer;

  protected RoundTableCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HFSRecyclerBinding listContainer, ImageView toTopImg) {
    // Superclass setup runs before the list container is stored as a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
  }
}
