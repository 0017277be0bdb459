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

/**
 * Base binding for the points screen: a refresh page, a first item, and a reusable pager under a
 * header of point figures.
 */
public abstract class HeaderTabIncludeBinding extends ViewDataBinding {
  @Bindable
  protected PointsViewModel mTabViewModel;

  public final RefreshPageBaseBinding header;

  public final FirstItemModel tabLayout;

  public final AbstractReuseViewPagerBinding pager;

  /**
   * The available, frozen, near-expiry and title texts are kept as fields so callers can reach
   * them without a lookup.
   */
  public final TextView availablePointsText;

  public final TextView frozenPointsText;

  public final TextView nearExpiredTipsText;

  public final TextView pointsTitleText;

  protected HeaderTabIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshPageBaseBinding header, FirstItemModel tabLayout,
      AbstractReuseViewPagerBinding pager, LinearLayout statusBarLayout,
      TextView availablePointsText, TextView frozenPointsText, TextView nearExpiredTipsText,
      TextView pointsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.availablePointsText = availablePointsText;
    this.frozenPointsText = frozenPointsText;
    this.nearExpiredTipsText = nearExpiredTipsText;
    this.pointsTitleText = pointsTitleText;
  }
}
