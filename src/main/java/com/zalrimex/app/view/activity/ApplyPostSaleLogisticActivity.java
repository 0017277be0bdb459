/*
 * Opens the after-sale logistics form for one post-sale id, which travels as an int under "data"
 * and is handed to the view model.
 */
package com.zalrimex.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ApplyPostSaleLogisticViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 申请售后/物流
 */
public class ApplyPostSaleLogisticActivity extends BaseSensorsDataVModelActivity<ApplyPostSaleLogisticViewModel> {

    /**
     * Request code passed to startActivityForResult, so the calling activity can match it in its
     * own onActivityResult.
     */
    public static final int RESULT_CODE = 133;

    /**
     * This Context overload calls plain startActivity, so no result comes back; only the Activity
     * overload requests one.
     */
    public static void startForResult(Context context, int postSaleId) {
        Intent intent = new Intent();
        intent.putExtra("data", postSaleId);
        intent.setClass(context, ApplyPostSaleLogisticActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, int postSaleId) {
        Intent intent = new Intent();
        intent.putExtra("data", postSaleId);
        intent.setClass(context, ApplyPostSaleLogisticActivity.class);
        context.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    public void onViewAttached(ApplyPostSaleLogisticViewModel viewModel) {

    }

    @Override
    public ApplyPostSaleLogisticViewModel createViewModel() {
        // Defaults to 0 when there is no "data" extra.
        int flag = getIntent().getIntExtra("data", 0);
        return new ApplyPostSaleLogisticViewModel(flag);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
