/*
 * Password reset screen that start() opens with a phone number under "data". Its
 * initAppBarConfig() replaces the base behaviour entirely: it clears the light status bar mode and
 * applies the ThemeManager status bar colour. createViewModel() constructs ResetPwdViewModel with
 * no arguments.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.ResetPwdViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;

public class ResetPwdActivity extends BaseSensorsDataVModelActivity<ResetPwdViewModel> {

    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("data", phoneNumber);
        context.startActivity(intent);
    }

    @Override
    public void initAppBarConfig() {
        // super.initAppBarConfig() is not called, so only these two status bar steps apply to this
        // screen.
        StatusBarUtils.clearLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ThemeManager.getInstance().getStatusBarColor());
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    public void onViewAttached(ResetPwdViewModel viewModel) {
    }

    @Override
    public ResetPwdViewModel createViewModel() {
        String data = getIntent().getStringExtra("data");
        return new ResetPwdViewModel();
    }

}
