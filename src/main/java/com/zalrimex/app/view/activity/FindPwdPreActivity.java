/*
 * Hosts the find-password screen with a no-argument view model and replaces the status bar setup
 * with one tinted in the theme's main color. It reports page id 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.FindPasswordPreViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;

public class FindPwdPreActivity extends BaseSensorsDataVModelActivity<FindPasswordPreViewModel> {
    @Override
    public void onViewAttached(FindPasswordPreViewModel viewModel) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FindPwdPreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initAppBarConfig() {
        // Light mode is cleared before the color is set. The color is read from ThemeManager each
        // time this runs, so it follows the current theme.
        StatusBarUtils.clearLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ThemeManager.getInstance().getMainColor());
    }

    @Override
    public FindPasswordPreViewModel createViewModel() {
        return new FindPasswordPreViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

}
