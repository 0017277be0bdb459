/*
 * Screen listing all comments of one product: start() stores the product id string under
 * "product_id", and createViewModel() passes it to CommentListViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CommentListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ProductAllCommentActivity extends BaseSensorsDataVModelActivity<CommentListViewModel> {
    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, ProductAllCommentActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    public void onViewAttached(CommentListViewModel viewModel) {

    }

    @Override
    public CommentListViewModel createViewModel() {
        // Null when the extra is absent; the key must stay identical to the one written in
        // start().
        String productId = getIntent().getStringExtra("product_id");
        return new CommentListViewModel(productId);
    }
}
