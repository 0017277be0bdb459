/*
 * RightInterest screen with two entry points. The no-argument start() sends no extras, while the
 * other writes tag under "data" and productId under "flag". createViewModel() reads both back and
 * passes them to RightInterestViewModel, with tag first.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.RightInterestViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class RightInterestActivity extends BaseSensorsDataVModelActivity<RightInterestViewModel> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RightInterestActivity.class));
    }

    public static void start(Context context, String tag, final String productId) {
        Intent intent = new Intent();
        intent.putExtra("data", tag);
        intent.putExtra("flag", productId);
        intent.setClass(context, RightInterestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 46;
    }

    @Override
    public void onViewAttached(RightInterestViewModel viewModel) {

    }

    @Override
    public RightInterestViewModel createViewModel() {
        // The local named flag holds the "data" extra (the tag), and data holds the "flag" extra
        // (the product id); both are null after the no-argument start().
        String flag = getIntent().getStringExtra("data");
        String data = getIntent().getStringExtra("flag");
        return new RightInterestViewModel(flag, data);
    }
}
