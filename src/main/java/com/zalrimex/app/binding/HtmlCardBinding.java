/*
 * Holds the views of a card layout that renders HTML text in an HtmlTextView, shows a
 * MaterialProgressBar and nests an included RefreshPageBaseBinding, all bound to
 * ShareCouponViewModel. The constructor stores each kept reference in a final field once the
 * superclass is initialised.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.ShareCouponViewModel;
import com.zyp.cardview.YcCardView;

import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class HtmlCardBinding extends ViewDataBinding {
  public final YcCardView cardView;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final HtmlTextView htmlContent;

  /**
   * A binding object, not a view; the included layout's own views are reached through it.
   */
  public final RefreshPageBaseBinding dataModel;

  public final MaterialProgressBar progressBar;

  @Bindable
  protected ShareCouponViewModel viewModel;

  protected HtmlCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YcCardView cardView, YcCardView wrapper, FrameLayout leftFrame, FrameLayout rightFrame,
      HtmlTextView htmlContent, RefreshPageBaseBinding dataModel,
      MaterialProgressBar progressBar, TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.htmlContent = htmlContent;
    this.dataModel = dataModel;
    this.progressBar = progressBar;
  }
}
