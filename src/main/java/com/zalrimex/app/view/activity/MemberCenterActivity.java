/*
 * Launches the member center with no extras and a no-argument view model, and reports the fixed
 * page id 45.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.MemberCenterViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class MemberCenterActivity extends BaseSensorsDataVModelActivity<MemberCenterViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Empty: the activity does no view setup of its own when the view attaches.
     */
    @Override
    public void onViewAttached(MemberCenterViewModel viewModel) {

    }

    @Override
    public MemberCenterViewModel createViewModel() {
        return new MemberCenterViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Constant, so every visit reports the same id.
        return 45;
    }


}
