/*
 * Opens the security center screen with no launch extras. createViewModel() builds a
 * SecurityCenterViewModel with no arguments, so every launch starts in the same state, and
 * getSensorsDataPageId() returns a fixed 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.SecurityCenterViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SecurityCenterActivity extends BaseSensorsDataVModelActivity<SecurityCenterViewModel> {
    @Override
    public void onViewAttached(SecurityCenterViewModel securityCenterViewModel) {

    }

    @Override
    public SecurityCenterViewModel createViewModel() {
        return new SecurityCenterViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SecurityCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
