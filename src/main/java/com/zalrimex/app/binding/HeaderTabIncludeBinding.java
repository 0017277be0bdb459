/*
 * Abstract data-binding holder for a points page: it keeps a bindable PointsViewModel, an included
 * header binding, a FirstItemModel tab field, a nested pager binding and four text views for
 * available and frozen points with their labels, all assigned once in the constructor.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.PointsViewModel;

import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class HeaderTabIncludeBinding extends ViewDataBinding {
  @Bindable
  protected PointsViewModel mTabViewModel;

  public final RefreshPageBaseBinding header;

  public final FirstItemModel tabLayout;

  public final AbstractReuseViewPagerBinding pager;

  public final TextView tvAvailableLabel;

  public final TextView tvAvailablePoints;

  public final TextView tvFrozenLabel;

  public final TextView tvFrozenPoints;

  /**
   * Parameters are positional and the four trailing TextViews share a type, so passing them out of
   * order would compile yet swap labels and values on screen.
   */
  protected HeaderTabIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding header, FirstItemModel tabLayout,
      AbstractReuseViewPagerBinding pager, LinearLayout statusBarLayout,
      TextView tvAvailableLabel, TextView tvAvailablePoints, TextView tvFrozenLabel,
      TextView tvFrozenPoints) {
    // Superclass setup runs first.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvFrozenLabel = tvFrozenLabel;
    this.tvFrozenPoints = tvFrozenPoints;
  }
}
