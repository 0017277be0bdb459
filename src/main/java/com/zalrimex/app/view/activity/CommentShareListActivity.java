/*
 * Opens the shared-order list with no extras, builds a no-argument CommentShareListViewModel and
 * reports page id 0.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CommentShareListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 晒单列表
 */
public class CommentShareListActivity extends BaseSensorsDataVModelActivity<CommentShareListViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommentShareListActivity.class));
    }

    @Override
    public void onViewAttached(CommentShareListViewModel viewModel) {

    }

    @Override
    public CommentShareListViewModel createViewModel() {
        // Nothing is read from the intent, so a caller cannot narrow the list through extras.
        return new CommentShareListViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
