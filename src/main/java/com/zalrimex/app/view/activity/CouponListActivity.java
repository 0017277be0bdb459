/*
 * Launches the coupon list screen with no extras and gives the base class a view model built with
 * no arguments; the analytics page id is the fixed value 26.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CouponListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class CouponListActivity extends BaseSensorsDataVModelActivity<CouponListViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(CouponListViewModel viewModel) {
    }

    @Override
    public CouponListViewModel createViewModel() {
        return new CouponListViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Constant, so every visit reports the same id whatever the state.
        return 26;
    }
}
