package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ConfirmPointsOrderViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * Hosts ConfirmPointsOrderViewModel. No intent extras are passed or read, and the view model is built
 * with no arguments.
 */
public class ConfirmPointsOrderActivity extends BaseSensorsDataVModelActivity<ConfirmPointsOrderViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ConfirmPointsOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(ConfirmPointsOrderViewModel viewModel) {

    }

    @Override
    public ConfirmPointsOrderViewModel createViewModel() {
        return new ConfirmPointsOrderViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Fixed Sensors Data page id for this screen.
        return 66;
    }
}
