/*
 * Declares the view references and the bindable HFSRecyclerViewModel for a layout with a
 * ConstraintLayout root, an included binding, an image, left and right LinearLayouts, a
 * FrameLayout, a WrapSmartRefreshLayout and a bottom RelativeLayout. A subclass finds the views,
 * passes them to the protected constructor and implements the binding itself; this class only
 * stores them.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.library.ui.widget.refresh.WrapSmartRefreshLayout;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;

public abstract class HFSRecyclerBinding extends ViewDataBinding {
  public final ConstraintLayout constraintRoot;

  public final HeaderViewModel headerInclude;

  public final ImageView imageView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final FrameLayout frameLayout;

  public final WrapSmartRefreshLayout refreshLayout;

  public final RelativeLayout bottomLayout;

  @Bindable
  protected HFSRecyclerViewModel viewModel;

  protected HFSRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, HeaderViewModel headerInclude, ImageView imageView,
      LinearLayout leftLayout, LinearLayout rightLayout, FrameLayout frameLayout,
      WrapSmartRefreshLayout refreshLayout, RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.headerInclude = headerInclude;
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.frameLayout = frameLayout;
    this.refreshLayout = refreshLayout;
    this.bottomLayout = bottomLayout;
  }
}
