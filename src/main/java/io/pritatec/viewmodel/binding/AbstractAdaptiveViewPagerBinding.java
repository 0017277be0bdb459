/*
 * Base of the adaptive view pager binding: it exposes the AdaptiveHeightViewPager as the public
 * pager field, which the subclass sets once through this constructor.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pritatec.tab.view.AdaptiveHeightViewPager;

public abstract class AbstractAdaptiveViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final AdaptiveHeightViewPager pager;

  protected AbstractAdaptiveViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdaptiveHeightViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
