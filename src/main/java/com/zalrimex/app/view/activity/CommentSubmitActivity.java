/*
 * Opens the comment submission form for one order number, passed under "order_number" to
 * OrderCommentViewModel, and forwards activity results to the view model's photo handler.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.OrderCommentViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 发表评论
 */
public class CommentSubmitActivity extends BaseSensorsDataVModelActivity<OrderCommentViewModel> {

    public static void start(Context context, String orderNumber) {
        Intent intent = new Intent(context, CommentSubmitActivity.class);
        intent.putExtra("order_number", orderNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with its request code unchanged, so any filtering is left to
        // onPhotoActivityResult.
        getViewModel().onPhotoActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onViewAttached(OrderCommentViewModel viewModel) {

    }

    @Override
    public OrderCommentViewModel createViewModel() {
        // This is null when the extra is missing; it is passed on without a check.
        String order_number = getIntent().getStringExtra("order_number");
        return new OrderCommentViewModel(order_number);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
