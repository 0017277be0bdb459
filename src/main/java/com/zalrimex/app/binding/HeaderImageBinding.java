/*
 * Abstract binding pairing an included RefreshListBinding with an ImageView, plus a bindable
 * MultiRecyclerViewModel that subclasses set; both view references are fixed at construction.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.recycler.MultiRecyclerViewModel;

public abstract class HeaderImageBinding extends ViewDataBinding {
  public final RefreshListBinding header;

  public final ImageView image;

  @Bindable
  protected MultiRecyclerViewModel viewModel;

  protected HeaderImageBinding(Object bindingComponent, View root, int localFieldCount,
      RefreshListBinding header, ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.image = image;
  }
}
