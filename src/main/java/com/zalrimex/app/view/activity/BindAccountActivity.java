/*
 * Opens the account binding screen with no extras; apart from building a plain
 * BindAccountViewModel, it only overrides the status bar setup.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.BindAccountViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;

/**
 * 账号绑定
 */
public class BindAccountActivity extends BaseSensorsDataVModelActivity<BindAccountViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clears the light status bar mode and paints the bar in the theme manager's main color; there
     * is no super call, so this replaces the base implementation.
     */
    @Override
    public void initAppBarConfig() {
        StatusBarUtils.clearLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ThemeManager.getInstance().getMainColor());
    }



    @Override
    public void onViewAttached(BindAccountViewModel viewModel) {

    }

    @Override
    public BindAccountViewModel createViewModel() {
        return new BindAccountViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
