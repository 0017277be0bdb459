/*
 * Order search screen: start() puts the search string under "flag", and createViewModel() passes
 * it to OrderSearchViewModel, which is imported from a different package than the other screens'
 * models.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;
import com.zalrimex.app.viewmodel.view.OrderSearchViewModel;

public class OrderSearchActivity extends BaseSensorsDataVModelActivity<OrderSearchViewModel> {

    public static void start(Context context, String search) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        intent.putExtra("flag", search);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(OrderSearchViewModel viewModel) {
    }

    @Override
    public OrderSearchViewModel createViewModel() {
        String flag = getIntent().getStringExtra("flag");
        return new OrderSearchViewModel(flag);
    }

    @Override
    public int getSensorsDataPageId() {
        return 23;
    }

}
