/*
 * Order detail screen: start() stores the caller's string under the "data" extra, and
 * createViewModel() hands that same string to OrderDetailViewModel, so the key must match in both
 * places.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.OrderDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class OrderDetailActivity extends BaseSensorsDataVModelActivity<OrderDetailViewModel> {

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(OrderDetailViewModel viewModel) {

    }

    @Override
    public OrderDetailViewModel createViewModel() {
        // Null if the activity was launched with an Intent that has no "data" extra, for example
        // one not built by start().
        String data = getIntent().getStringExtra("data");
        return new OrderDetailViewModel(data);
    }

    @Override
    public int getSensorsDataPageId() {
        return 24;
    }

}
