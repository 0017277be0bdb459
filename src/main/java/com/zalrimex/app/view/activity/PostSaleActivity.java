/*
 * Post-sale list screen started with no extras; createViewModel() builds PostSaleListViewModel
 * with no arguments, and onActivityResult only defers to the base class.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.PostSaleListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class PostSaleActivity extends BaseSensorsDataVModelActivity<PostSaleListViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PostSaleActivity.class));
    }

    @Override
    public int getSensorsDataPageId() {
        // Page id 0, the same value that several other screens here return, such as
        // PostSaleDetailActivity.
        return 0;
    }

    @Override
    public void onViewAttached(PostSaleListViewModel viewModel) {

    }

    @Override
    public PostSaleListViewModel createViewModel() {
        return new PostSaleListViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
