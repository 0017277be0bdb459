/*
 * Opens the consult-record screen, whose view model is built from one int sent under the "data"
 * extra. start writes that extra, and createViewModel reads it back when the base class asks for
 * the view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ConsultRecordViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ConsultRecordActivity extends BaseSensorsDataVModelActivity<ConsultRecordViewModel> {

    public static void start(Context context, int returnType) {
        Intent intent = new Intent();
        intent.setClass(context, ConsultRecordActivity.class);
        intent.putExtra("data", returnType);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(ConsultRecordViewModel viewModel) {

    }

    @Override
    public ConsultRecordViewModel createViewModel() {
        // A launch without the extra gives 0 instead of failing.
        int returnType = getIntent().getIntExtra("data", 0);
        return new ConsultRecordViewModel(returnType);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

}
