package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CollectListViewModel2;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 我的收藏
 */
public class CollectListActivity extends BaseSensorsDataVModelActivity<CollectListViewModel2> {

    /**
     * Launches with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(CollectListViewModel2 viewModel) {

    }

    @Override
    public CollectListViewModel2 createViewModel() {
        // Built with no arguments, independent of the intent.
        return new CollectListViewModel2();
    }

    @Override
    public int getSensorsDataPageId() {
        return 32;
    }
}
