/*
 * RoundTable list screen started with a plain Intent that carries no extras; createViewModel()
 * builds RoundTableViewModel with no arguments, and the page id is the constant 55.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.RoundTableViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class RoundTableListActivity extends BaseSensorsDataVModelActivity<RoundTableViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoundTableListActivity.class));
    }

    @Override
    public int getSensorsDataPageId() {
        return 55;
    }

    @Override
    public void onViewAttached(RoundTableViewModel viewModel) {

    }

    @Override
    public RoundTableViewModel createViewModel() {
        return new RoundTableViewModel();
    }

}
