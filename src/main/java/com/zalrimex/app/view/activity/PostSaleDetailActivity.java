/*
 * Post-sale detail screen keyed by an int id: start() stores the id under "data", and
 * createViewModel() reads it back for PostSaleDetailViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.PostSaleDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class PostSaleDetailActivity extends BaseSensorsDataVModelActivity<PostSaleDetailViewModel> {
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, PostSaleDetailActivity.class);
        intent.putExtra("data", id);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    public void onViewAttached(PostSaleDetailViewModel viewModel) {

    }

    @Override
    public PostSaleDetailViewModel createViewModel() {
        // Returns 0 when there is no int "data" extra, for example when the screen was launched
        // without start().
        int id = getIntent().getIntExtra("data", 0);
        return new PostSaleDetailViewModel(id);
    }
}
