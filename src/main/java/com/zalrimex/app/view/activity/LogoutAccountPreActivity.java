/*
 * Launches the first account-cancellation screen with no extras and a no-argument view model, and
 * reports the fixed page id 69.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.LogoutAccountPreViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class LogoutAccountPreActivity extends BaseSensorsDataVModelActivity<LogoutAccountPreViewModel> {
    /**
     * Empty: the activity adds nothing of its own when the view attaches.
     */
    @Override
    public void onViewAttached(LogoutAccountPreViewModel viewModel) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutAccountPreActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LogoutAccountPreViewModel createViewModel() {
        return new LogoutAccountPreViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Fixed, so the id does not change with screen state.
        return 69;
    }
}
