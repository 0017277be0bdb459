/*
 * Shows the splash screen backed by a no-argument SplashViewModel. Once the view is attached, it
 * locks the screen to portrait on every API level except 26 and 27.
 */
package com.zalrimex.app.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;

import com.zalrimex.app.page.SplashViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SplashActivity extends BaseSensorsDataVModelActivity<SplashViewModel> {

    @Override
    public void onViewAttached(SplashViewModel splashViewModel) {
        // Android 8.0/8.1 reject a fixed orientation on translucent activities
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
