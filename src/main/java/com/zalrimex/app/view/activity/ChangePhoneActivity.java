/*
 * Opens the change phone screen with no extras and a no-argument ChangePhoneViewModel, and reports
 * page id 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ChangePhoneViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseSensorsDataVModelActivity<ChangePhoneViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    public void onViewAttached(ChangePhoneViewModel viewModel) {

    }

    @Override
    public ChangePhoneViewModel createViewModel() {
        // All screen logic sits in the view model; this activity only creates it and keeps no
        // reference.
        return new ChangePhoneViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
