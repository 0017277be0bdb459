/*
 * Shows the checkout result page: start passes a string and an int business type, and
 * createViewModel stores the type before building the view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CheckoutSuccessViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class CheckoutSuccessActivity extends BaseSensorsDataVModelActivity<CheckoutSuccessViewModel> {

    public static void start(Context context, String data, int flag) {
        Intent intent = new Intent(context, CheckoutSuccessActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("business_type", flag);
        context.startActivity(intent);
    }

    /**
     * Starts at 1, so the page id is 9 until createViewModel overwrites this from the
     * "business_type" extra.
     */
    int businessType = 1;

    @Override
    public int getSensorsDataPageId() {
        // For example, business_type 2 gives 67, while 1 or a missing extra gives 9.
        return businessType == 1 ? 9 : 67;
    }

    @Override
    public void onViewAttached(CheckoutSuccessViewModel viewModel) {

    }

    @Override
    public CheckoutSuccessViewModel createViewModel() {
        String data = getIntent().getStringExtra("data");
        businessType = getIntent().getIntExtra("business_type", 1);
        return new CheckoutSuccessViewModel(data, businessType);
    }
}
