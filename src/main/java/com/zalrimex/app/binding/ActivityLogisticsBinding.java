/*
 * Keeps final references to three frame layouts, two linear layouts, a floating menu view and an
 * included layout's binding, along with a bindable view model field. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores each reference.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.LogisticsViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;

public abstract class ActivityLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout trackInfoFrame;

  @NonNull
  public final FloatingMenuView floatingMenu;

  /**
   * Typed as a binding class rather than a View, so its views are reached through that object's
   * own fields.
   */
  @NonNull
  public final RefreshPageBaseBinding emptyView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @Bindable
  protected LogisticsViewModel viewModel;

  /**
   * The local field count is forwarded unchanged; it sets how many observable slots
   * ViewDataBinding tracks for the concrete subclass.
   */
  protected ActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout errorFrame, FrameLayout footerFrame, FrameLayout trackInfoFrame, FloatingMenuView floatingMenu,
      RefreshPageBaseBinding emptyView, LinearLayout leftPanel, LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFrame = errorFrame;
    this.footerFrame = footerFrame;
    this.trackInfoFrame = trackInfoFrame;
    this.floatingMenu = floatingMenu;
    this.emptyView = emptyView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
