/*
 * Opens order confirmation with an auto-use-coupon switch and an optional coupon type and value.
 * The short launcher calls the full one with empty strings, so both coupon extras are always
 * present. Activity results go to the view model's header, and pressing back first asks the view
 * model to refresh.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ConfirmOrderViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 订单确认界面
 */
public class ConfirmOrderActivity extends BaseSensorsDataVModelActivity<ConfirmOrderViewModel> {

    public static void start(Context context, boolean isAutoUseCoupon) {
        start(context, isAutoUseCoupon, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards to the header object held by the view model, not to the view model itself.
        getViewModel().header.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so the refresh happens while the activity is still
        // alive, before the default handling finishes it.
        getViewModel().refreshAfterReturn();
        super.onBackPressed();
    }

    @Override
    public void onViewAttached(ConfirmOrderViewModel viewModel) {

    }

    public static void start(Context context, boolean isAutoUseCoupon, String couponType, String couponValue) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("is_auto_use_coupon", isAutoUseCoupon);
        intent.putExtra("coupon_type", couponType);
        intent.putExtra("coupon_value", couponValue);
        context.startActivity(intent);
    }

    @Override
    public ConfirmOrderViewModel createViewModel() {
        // This is false when the extra is missing.
        boolean isAutoUseCoupon = getIntent().getBooleanExtra("is_auto_use_coupon", false);
        String couponType = getIntent().getStringExtra("coupon_type");
        String couponValue = getIntent().getStringExtra("coupon_value");
        return new ConfirmOrderViewModel(isAutoUseCoupon, couponType, couponValue);
    }

    @Override
    public int getSensorsDataPageId() {
        return 8;
    }
}
