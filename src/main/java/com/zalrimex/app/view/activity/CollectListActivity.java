/*
 * Opens the favorites list with no extras, builds a no-argument CollectTabsViewModel and reports
 * the fixed page id 32.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CollectTabsViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 我的收藏
 */
public class CollectListActivity extends BaseSensorsDataVModelActivity<CollectTabsViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(CollectTabsViewModel viewModel) {

    }

    @Override
    public CollectTabsViewModel createViewModel() {
        // The activity keeps no reference, so other code reaches the view model through the base
        // class's getViewModel.
        return new CollectTabsViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 32;
    }
}
