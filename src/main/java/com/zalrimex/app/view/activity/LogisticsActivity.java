/*
 * Shows logistics for one order. start puts the order number in the "data" extra, and
 * createViewModel passes it to LogisticsViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.LogisticsViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class LogisticsActivity extends BaseSensorsDataVModelActivity<LogisticsViewModel> {

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(LogisticsViewModel viewModel) {

    }

    @Override
    public LogisticsViewModel createViewModel() {
        // Passed through without checks; it is null if the screen was opened without the extra.
        String orderNo = getIntent().getStringExtra("data");
        return new LogisticsViewModel(orderNo);
    }

    @Override
    public int getSensorsDataPageId() {
        // Fixed id, independent of the order shown.
        return 25;
    }


}
