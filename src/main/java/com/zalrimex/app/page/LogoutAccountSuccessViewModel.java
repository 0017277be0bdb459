/*
 * Shows the confirmation screen after an account is logged out. Both the on-screen button and the
 * title bar's back button lead to the main activity instead of returning to the previous screen.
 * The title bar is built once the view is bound and is placed in the included header area.
 */
package com.zalrimex.app.page;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LogoutAccountSuccessBinding;
import com.zalrimex.app.view.activity.MainActivity;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class LogoutAccountSuccessViewModel extends BaseViewModel<ViewInterface<LogoutAccountSuccessBinding>> {



    @Override
    public void onViewBound(View root) {
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerInclude, this, buildToolbar());
    }

    public View.OnClickListener getLogoutClickListener() {
        // A new listener object is created on every call, and the click is handled in
        // onSingleClick.
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openMainActivity();
            }
        };
    }

    private IncludeHeaderModel buildToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_account_logout)));
        TitleBarModel.BackButtonModel backButtonModel = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        // Replacing the back button's click callback sends it to the same destination as the
        // on-screen button.
        backButtonModel.setClickCallback(this::onToolbarBack);
        builder.addLeftItem(backButtonModel);
        return builder.build();
    }

    private void onToolbarBack(View view) {
        openMainActivity();
    }

    public void openMainActivity() {
        // Both exits pass the same value 4 to MainActivity.start.
        MainActivity.start(getContext(), 4);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_logout_account_success;
    }
}
