/*
 * Points screen whose only input is one boolean: both start() overloads write it to the Intent
 * under "flag", and createViewModel() reads it back to construct the PointsViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.PointsViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 我的积分
 */
public class MyPointsActivity extends BaseSensorsDataVModelActivity<PointsViewModel> {
    public static void start(Context context) {
        // The one-argument form behaves the same as passing false.
        start(context, false);
    }

    public static void start(Context context, boolean flag) {
        Intent intent = new Intent();
        intent.setClass(context, MyPointsActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 53;
    }

    @Override
    public void onViewAttached(PointsViewModel viewModel) {

    }

    @Override
    public PointsViewModel createViewModel() {
        // Defaults to false when the extra is absent, which matches what the one-argument start()
        // sends.
        boolean flag = getIntent().getBooleanExtra("flag", false);
        return new PointsViewModel(flag);
    }
}
