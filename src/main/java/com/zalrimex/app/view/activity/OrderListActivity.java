/*
 * Order list screen that forwards one string from start() to OrderListViewModel through the Intent
 * extra keyed "flag"; the parameter named all is what ends up as that flag.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.OrderListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class OrderListActivity extends BaseSensorsDataVModelActivity<OrderListViewModel> {

    public static void start(Context context, String all) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("flag", all);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 23;
    }

    @Override
    public void onViewAttached(OrderListViewModel viewModel) {

    }

    @Override
    public OrderListViewModel createViewModel() {
        // Null when started without start(), since getStringExtra has no default value.
        String flag = getIntent().getStringExtra("flag");
        return new OrderListViewModel(flag);
    }
}
