/*
 * Opens checkout for one string passed under "data" to CheckoutViewModel, and routes every
 * activity result back to that view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.CheckoutViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class CheckoutActivity extends BaseSensorsDataVModelActivity<CheckoutViewModel> {

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; then the view model's handleActivityResult
        // receives the same request code, result code and intent.
        super.onActivityResult(requestCode, resultCode, data);
        ((CheckoutViewModel) getViewModel()).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewAttached(CheckoutViewModel viewModel) {

    }

    @Override
    public CheckoutViewModel createViewModel() {
        String data = getIntent().getStringExtra("data");
        return new CheckoutViewModel(data);
    }

    @Override
    public int getSensorsDataPageId() {
        return 14;
    }
}
