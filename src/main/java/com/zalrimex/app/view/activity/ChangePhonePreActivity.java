/*
 * Launches ChangePhonePreActivity with one string under "data"; createViewModel reads it back and
 * passes it to ChangePhonePreViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ChangePhonePreViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ChangePhonePreActivity extends BaseSensorsDataVModelActivity<ChangePhonePreViewModel> {

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, ChangePhonePreActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(ChangePhonePreViewModel viewModel) {

    }

    @Override
    public ChangePhonePreViewModel createViewModel() {
        // This is null when the activity is started without the "data" extra, for example by an
        // intent not built through start; the value is passed on unchecked.
        String data = getIntent().getStringExtra("data");
        return new ChangePhonePreViewModel(data);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
