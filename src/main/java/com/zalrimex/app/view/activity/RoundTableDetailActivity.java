/*
 * RoundTable detail screen for one blog id. All three start() overloads funnel into the
 * four-argument one, which writes "blog_id", "comment_id" and the boolean "flag".
 * createViewModel() reads them back for RoundTableDetailViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.RoundTableDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class RoundTableDetailActivity extends BaseSensorsDataVModelActivity<RoundTableDetailViewModel> {

    public static void start(Context context, int blog_id) {
        // The shorter forms pass comment_id -1, and this form also passes show as false.
        start(context, blog_id, -1, false);
    }

    public static void start(Context context, int blog_id, boolean show) {
        start(context, blog_id, -1, show);
    }

    public static void start(Context context, int blog_id, int comment_id, boolean show) {
        Intent intent = new Intent(context, RoundTableDetailActivity.class);
        intent.putExtra("blog_id", blog_id);
        intent.putExtra("comment_id", comment_id);
        intent.putExtra("flag", show);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 56;
    }

    @Override
    public void onViewAttached(RoundTableDetailViewModel viewModel) {

    }

    @Override
    public RoundTableDetailViewModel createViewModel() {
        int blog_id = getIntent().getIntExtra("blog_id", 0);
        // The default here is 0, not the -1 that start() sends, so a launch without start() gives
        // the model 0 rather than -1.
        int comment_id = getIntent().getIntExtra("comment_id", 0);
        boolean show = getIntent().getBooleanExtra("flag", false);
        return new RoundTableDetailViewModel(blog_id, comment_id, show);
    }

}
