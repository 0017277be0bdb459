/*
 * Sets up the bind-account screen once the view is bound. The titleBar slot gets a header with a
 * transparent background, white title text and a back button. The content slot gets a
 * PasswordLoginViewModel created with true. Both slots are read from the activity's binding, so
 * nothing can be set up before onViewBound.
 */
package com.zalrimex.app.page;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BindAccountBinding;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;

import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class BindAccountViewModel 
    extends BaseViewModel<ActivityInterface<BindAccountBinding>> {

  @Override 
  public int getItemLayoutId() {
    return R.layout.activity_bind_account;
  }

  @Override 
  public void onViewBound(View view) {
    setupViews();
  }

  private void setupViews() {
    ViewPagerBinder.bind(getViewInterface().getBinding().titleBar, 
        this, createTitleBar());
    ViewPagerBinder.bind(getViewInterface().getBinding().content, 
        this, new PasswordLoginViewModel(true));
  }

  /**
   * Builds a new header on each call. The back button takes the host activity, so this only works
   * while getViewInterface() still returns one.
   */
  private IncludeHeaderModel createTitleBar() {
    IncludeHeaderModel.HeaderBuilder headerBuilder =
        new IncludeHeaderModel.HeaderBuilder();
    headerBuilder.setBackgroundColor(R.color.transparent);
    TitleBarModel titleText = new TitleBarModel.NumberedTitleModel(getString(R.string.str_bind_account));
    titleText.setTextColorRes(R.color.white);
    headerBuilder.addRightItem(titleText);
    TitleBarModel backTitleBarView = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
    backTitleBarView.setIconPadding(R.color.white);
    headerBuilder.addLeftItem(backTitleBarView);
    return headerBuilder.build();
  }

}
