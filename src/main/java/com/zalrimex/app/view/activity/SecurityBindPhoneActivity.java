/*
 * Opens the phone-binding screen with a bare Intent. createViewModel() builds a
 * SecurityBindPhoneViewModel with no arguments, so nothing from the launch reaches the view model,
 * and getSensorsDataPageId() returns a fixed 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.SecurityBindPhoneViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SecurityBindPhoneActivity extends BaseSensorsDataVModelActivity<SecurityBindPhoneViewModel> {
    @Override
    public void onViewAttached(SecurityBindPhoneViewModel viewModel) {

    }

    @Override
    public SecurityBindPhoneViewModel createViewModel() {
        return new SecurityBindPhoneViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityBindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
