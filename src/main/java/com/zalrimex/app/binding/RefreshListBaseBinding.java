/*
 * Abstract binding base for a refreshable list screen. The constructor stores its app bar, a
 * SmartRefreshLayout and three included bindings, headerInclude, emptyInclude and loadingInclude,
 * each in a public final field. No bindable variable is declared here.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RefreshListBinding headerInclude;

  @NonNull
  public final ProgressBinding emptyInclude;

  @NonNull
  public final RefreshPageBaseBinding loadingInclude;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The included fields hold binding objects, not views, so callers reach the child views through
   * those bindings.
   */
  protected RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RefreshListBinding headerInclude, ProgressBinding emptyInclude,
      RefreshPageBaseBinding loadingInclude, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerInclude = headerInclude;
    this.emptyInclude = emptyInclude;
    this.loadingInclude = loadingInclude;
    this.refreshLayout = refreshLayout;
  }
}
