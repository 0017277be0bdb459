/*
 * Shows comment details for one string; start puts it under the "flag" key and createViewModel
 * reads it from that same key.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CommentDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 评论详情页
 */
public class CommentDetailActivity extends BaseSensorsDataVModelActivity<CommentDetailViewModel> {

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        // The key is "flag" even though the value is named data; changing only one side would
        // leave the view model with null.
        intent.putExtra("flag", data);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(CommentDetailViewModel viewModel) {

    }

    @Override
    public CommentDetailViewModel createViewModel() {
        String data = getIntent().getStringExtra("flag");
        return new CommentDetailViewModel(data);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
