/*
 * Base of the reuse view pager binding: it exposes the ControlScrollViewPager as the public pager
 * field, set once through this constructor.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pritatec.tab.view.ControlScrollViewPager;

public abstract class AbstractReuseViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ControlScrollViewPager pager;

  protected AbstractReuseViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ControlScrollViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
