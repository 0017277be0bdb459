/*
 * Launches the cancellation-reason screen with no extras and a view model built with no arguments,
 * and reports the fixed page id 70.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.LogoutAccountReasonViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class LogoutAccountReasonActivity extends BaseSensorsDataVModelActivity<LogoutAccountReasonViewModel> {
    /**
     * Empty: no view work is done in the activity when the view attaches.
     */
    @Override
    public void onViewAttached(LogoutAccountReasonViewModel viewModel) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutAccountReasonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LogoutAccountReasonViewModel createViewModel() {
        return new LogoutAccountReasonViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Constant, so every visit reports the same id.
        return 70;
    }
}
