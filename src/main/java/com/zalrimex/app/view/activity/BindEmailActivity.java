/*
 * Opens the email binding screen with no extras, creates a BindEmailViewModel with no arguments
 * and reports page id 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.BindEmailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseSensorsDataVModelActivity<BindEmailViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindEmailActivity.class));
    }

    @Override
    public void onViewAttached(BindEmailViewModel viewModel) {

    }

    @Override
    public BindEmailViewModel createViewModel() {
        // Builds a new view model each time the base class calls this; this class keeps no
        // reference to it.
        return new BindEmailViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
