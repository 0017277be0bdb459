/*
 * Opens the phone binding screen with no extras and builds a BindPhoneViewModel with no arguments;
 * like the account binding screen, it overrides only the status bar setup.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.BindPhoneViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseSensorsDataVModelActivity<BindPhoneViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clears the light status bar mode and colors the bar with the theme's main color; there is no
     * super call, so the base class's own setup does not run here.
     */
    @Override
    public void initAppBarConfig() {
        StatusBarUtils.clearLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ThemeManager.getInstance().getMainColor());
    }

    @Override
    public void onViewAttached(BindPhoneViewModel viewModel) {

    }

    @Override
    public BindPhoneViewModel createViewModel() {
        return new BindPhoneViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
