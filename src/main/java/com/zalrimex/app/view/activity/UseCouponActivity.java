/*
 * Opens the coupon-use screen and hands the coupon type and value, both as strings, to
 * UseCouponViewModel. The single start() overload writes the same two keys that createViewModel()
 * reads back.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.UseCouponViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class UseCouponActivity extends BaseSensorsDataVModelActivity<UseCouponViewModel> {
    @Override
    public void onViewAttached(UseCouponViewModel useCouponViewModel) {

    }

    @Override
    public UseCouponViewModel createViewModel() {
        // Both values are null if the Intent was not built by start().
        String couponType = getIntent().getStringExtra("couponType");
        String couponValue = getIntent().getStringExtra("couponValue");
        return new UseCouponViewModel(couponType,couponValue);
    }

    public static void start(Context context, String couponType, String couponValue) {
        Intent intent = new Intent(context, UseCouponActivity.class);
        intent.putExtra("couponType", couponType);
        intent.putExtra("couponValue", couponValue);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 22;
    }
}
