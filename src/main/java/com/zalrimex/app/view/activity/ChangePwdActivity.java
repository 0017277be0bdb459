/*
 * Opens the change password screen with no extras, builds a no-argument ChangePwdViewModel and
 * reports page id 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ChangePwdViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseSensorsDataVModelActivity<ChangePwdViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }


    @Override
    public void onViewAttached(ChangePwdViewModel viewModel) {

    }

    @Override
    public ChangePwdViewModel createViewModel() {
        // This class declares no fields, so screen state is held by the view model or the base
        // class.
        return new ChangePwdViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
