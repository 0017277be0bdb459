/*
 * Points center screen launched with no extras; createViewModel() builds PointsCenterViewModel
 * with no arguments.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.PointsCenterViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 积分中心
 */
public class PointsCenterActivity extends BaseSensorsDataVModelActivity<PointsCenterViewModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, PointsCenterActivity.class);
        // NEW_TASK lets start() work from a non-Activity Context, and CLEAR_TOP removes any
        // activities above an existing instance of this screen in its task instead of stacking
        // another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 62;
    }

    @Override
    public void onViewAttached(PointsCenterViewModel viewModel) {

    }

    @Override
    public PointsCenterViewModel createViewModel() {
        return new PointsCenterViewModel();
    }
}
