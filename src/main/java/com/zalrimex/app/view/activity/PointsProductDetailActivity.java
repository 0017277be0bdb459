/*
 * Points product detail screen: start() passes a string under "data" that createViewModel() hands
 * to PointsProductDetailViewModel, and initAppBarConfig() makes the status bar translucent before
 * the base setup runs.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.PointsProductDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;

/**
 * 积分商品详情
 */
public class PointsProductDetailActivity extends BaseSensorsDataVModelActivity<PointsProductDetailViewModel> {

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, PointsProductDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);

    }

    @Override
    public void initAppBarConfig() {
        // The order matters: translucency is applied first, so the inherited app bar configuration
        // runs with it already in place.
        StatusBarUtils.setTranslucentStatus(this);
        super.initAppBarConfig();
    }

    @Override
    public int getSensorsDataPageId() {
        return 65;
    }

    @Override
    public void onViewAttached(PointsProductDetailViewModel viewModel) {

    }

    @Override
    public PointsProductDetailViewModel createViewModel() {
        String data = getIntent().getStringExtra("data");
        return new PointsProductDetailViewModel(data);
    }
}
