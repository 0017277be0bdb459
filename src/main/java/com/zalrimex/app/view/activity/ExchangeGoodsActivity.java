/*
 * Starts the exchange-goods screen with a string sent under the "flag" extra and passes that
 * string unchanged to the view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ExchangeGoodsViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ExchangeGoodsActivity extends BaseSensorsDataVModelActivity<ExchangeGoodsViewModel> {
    @Override
    public void onViewAttached(ExchangeGoodsViewModel viewModel) {


    }

    public static void start(Context context) {
        // The one-argument form sends an empty string, so the view model gets "" rather than null
        // on this path.
        start(context, "");
    }

    public static void start(Context context, String data) {
        Intent intent = new Intent();
        intent.putExtra("flag",data);
        intent.setClass(context, ExchangeGoodsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ExchangeGoodsViewModel createViewModel() {
        // Null only when the screen is launched by an intent that did not go through start.
        String data = getIntent().getStringExtra("flag");
        return new ExchangeGoodsViewModel(data);
    }

    @Override
    public int getSensorsDataPageId() {
        return 63;
    }
}
