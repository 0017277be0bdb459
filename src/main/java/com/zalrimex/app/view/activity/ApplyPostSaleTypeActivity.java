/*
 * Lets the user pick an after-sale type, either for a new application (data2 = 0, with order id,
 * product id and order status strings) or to edit an existing one (data2 non-zero, with an int
 * id). createViewModel branches on data2 and calls the matching constructor. Results from screens
 * started here are forwarded to the view model's onSelectResult.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ApplyPostSaleViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 申请售后，选择类型
 */
public class ApplyPostSaleTypeActivity extends BaseSensorsDataVModelActivity<ApplyPostSaleViewModel> {

    public static final int RESULT_CODE = 975;

    public static void startForAdd(Context context, String orderId, String productId, String orderStatus) {
        Intent intent = new Intent();
        intent.putExtra("data", orderId);
        intent.putExtra("product_id", productId);
        // 0表示新增
        intent.putExtra("data2", 0);
        intent.putExtra("ORDER_STATUS", orderStatus);
        intent.setClass(context, ApplyPostSaleTypeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only "data" and "data2" are set, and the edit branch of createViewModel reads nothing else.
     */
    public static void startForEdit(Context context, int id) {
        Intent intent = new Intent();
        intent.putExtra("data", id);
        intent.putExtra("data2", 867);
        intent.setClass(context, ApplyPostSaleTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((ApplyPostSaleViewModel) getViewModel()).onSelectResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewAttached(ApplyPostSaleViewModel viewModel) {

    }

    @Override
    public ApplyPostSaleViewModel createViewModel() {
        int flag = getIntent().getIntExtra("data2", 0);
        // "data" holds a String in add mode and an int in edit mode, so each branch must use the
        // getter for its own type; getIntExtra on a String value yields the default 0.
        if (flag == 0) {
            String orderId = getIntent().getStringExtra("data");
            String productId = getIntent().getStringExtra("product_id");
            String orderStatus = getIntent().getStringExtra("ORDER_STATUS");
            return new ApplyPostSaleViewModel(orderId, productId, orderStatus);
        }
        int postSaleId = getIntent().getIntExtra("data", 0);
        return new ApplyPostSaleViewModel(postSaleId, flag);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
