/*
 * Screen backed by a GrowthViewModel: start() opens it with a bare Intent that carries no extras,
 * and createViewModel() builds the model with no arguments, so nothing flows in from the caller.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.GrowthViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 我的成长
 */
public class MyGrowthActivity extends BaseSensorsDataVModelActivity<GrowthViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGrowthActivity.class));
    }

    @Override
    public int getSensorsDataPageId() {
        return 52;
    }

    @Override
    public void onViewAttached(GrowthViewModel viewModel) {

    }

    @Override
    public GrowthViewModel createViewModel() {
        return new GrowthViewModel();
    }

}
