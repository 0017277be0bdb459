/*
 * Opens the settings screen with no launch extras. createViewModel() builds a SettingViewModel
 * with no arguments, so every launch starts in the same state, and getSensorsDataPageId() returns
 * a fixed 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.SettingViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SettingActivity extends BaseSensorsDataVModelActivity<SettingViewModel> {
    @Override
    public void onViewAttached(SettingViewModel viewModel) {

    }

    @Override
    public SettingViewModel createViewModel() {
        return new SettingViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
