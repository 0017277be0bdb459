package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ConfirmOrderViewModel2;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * Hosts ConfirmOrderViewModel2. No intent extras are passed or read, and the view model is built
 * with no arguments.
 */
public class ConfirmPointsOrderActivity extends BaseSensorsDataVModelActivity<ConfirmOrderViewModel2> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ConfirmPointsOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(ConfirmOrderViewModel2 viewModel) {

    }

    @Override
    public ConfirmOrderViewModel2 createViewModel() {
        return new ConfirmOrderViewModel2();
    }

    @Override
    public int getSensorsDataPageId() {
        // Fixed Sensors Data page id for this screen.
        return 66;
    }
}
