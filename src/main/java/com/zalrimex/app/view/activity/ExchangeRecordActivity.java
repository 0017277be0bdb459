/*
 * Launches the exchange-record screen with no extras, builds its view model with no arguments and
 * reports the fixed analytics page id 68.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ExchangeRecordViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ExchangeRecordActivity extends BaseSensorsDataVModelActivity<ExchangeRecordViewModel> {
    /**
     * Left empty: the activity itself does no view setup when the view attaches.
     */
    @Override
    public void onViewAttached(ExchangeRecordViewModel viewModel) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ExchangeRecordViewModel createViewModel() {
        return new ExchangeRecordViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        return 68;
    }
}
