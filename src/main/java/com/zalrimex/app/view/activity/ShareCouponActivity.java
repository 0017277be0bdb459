/*
 * Opens the coupon-sharing screen and passes an optional coupon id to ShareCouponViewModel through
 * the int "data" extra. The two start() overloads differ only in whether they set that id.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ShareCouponViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ShareCouponActivity extends BaseSensorsDataVModelActivity<ShareCouponViewModel> {
    @Override
    public void onViewAttached(ShareCouponViewModel shareCouponViewModel) {

    }

    @Override
    public ShareCouponViewModel createViewModel() {
        // The two-argument start() sets no id, so this yields 0 there. start(ctx, 12) yields 12.
        int data = getIntent().getIntExtra("data", 0);
        return new ShareCouponViewModel(data);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareCouponActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int couponId) {
        Intent intent = new Intent(context, ShareCouponActivity.class);
        intent.putExtra("data", couponId);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
