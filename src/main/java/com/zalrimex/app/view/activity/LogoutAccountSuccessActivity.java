/*
 * Launches the cancellation-success screen with no extras and a no-argument view model, and
 * reports the fixed page id 72.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.LogoutAccountSuccessViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class LogoutAccountSuccessActivity extends BaseSensorsDataVModelActivity<LogoutAccountSuccessViewModel> {
    /**
     * Empty: the activity adds no setup of its own when the view attaches.
     */
    @Override
    public void onViewAttached(LogoutAccountSuccessViewModel viewModel) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutAccountSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LogoutAccountSuccessViewModel createViewModel() {
        return new LogoutAccountSuccessViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Constant, so the id does not depend on intent or state.
        return 72;
    }
}
