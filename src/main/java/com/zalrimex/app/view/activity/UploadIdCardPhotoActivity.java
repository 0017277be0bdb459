/*
 * Opens an ID-card photo upload screen and passes a flag, a string and an order number through
 * extras to UploadIdCardViewModel. Results from activities started by this screen are forwarded to
 * the view model's onPhotoResult().
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.UploadIdCardViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class UploadIdCardPhotoActivity extends BaseSensorsDataVModelActivity<UploadIdCardViewModel> {
    @Override
    public void onViewAttached(UploadIdCardViewModel uploadIdCardViewModel) {

    }

    @Override
    public UploadIdCardViewModel createViewModel() {
        // start() always writes all three extras. The 0 and null defaults apply only to launches
        // made another way.
        int flag = getIntent().getIntExtra("flag", 0);
        String data = getIntent().getStringExtra("data");
        String orderNum = getIntent().getStringExtra("order_number");
        return new UploadIdCardViewModel(flag, data, orderNum);
    }

    public static void start(Context context, int flag, String data,
                             String orderNum) {
        Intent intent = new Intent(context, UploadIdCardPhotoActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("data", data);
        intent.putExtra("order_number", orderNum);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the base class handles the result first. Every request code and
        // result code is passed on, which leaves the filtering to onPhotoResult().
        getViewModel().onPhotoResult(requestCode, resultCode, data);
    }
}
