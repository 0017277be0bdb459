/*
 * Stores the views of the header and footer recycler layout for a subclass such as
 * HFRecyclerBinding: the included binding, the header and footer LinearLayouts, the content
 * FrameLayout and the root RelativeLayout. All are fixed at construction, along with the bindable
 * HFRecyclerViewModel. The subclass finds the views, passes them to the protected constructor and
 * does the binding itself.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.HFRecyclerViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final HeaderViewModel recyclerInclude;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final FrameLayout contentFrame;

  public final RelativeLayout rootLayout;

  @Bindable
  protected HFRecyclerViewModel viewModel;

  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewModel recyclerInclude, LinearLayout footerLayout, LinearLayout headerLayout,
      FrameLayout contentFrame, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerInclude = recyclerInclude;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
  }
}
