/*
 * Opens the welcome screen with no launch extras. createViewModel() builds a WelcomeViewModel with
 * no arguments, so every launch starts in the same state, and getSensorsDataPageId() returns a
 * fixed 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.WelcomeViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class WelcomeActivity extends BaseSensorsDataVModelActivity<WelcomeViewModel> {
    @Override
    public void onViewAttached(WelcomeViewModel welcomeViewModel) {

    }

    @Override
    public WelcomeViewModel createViewModel() {
        return new WelcomeViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
