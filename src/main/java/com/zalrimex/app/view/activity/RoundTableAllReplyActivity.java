/*
 * RoundTable reply screen that slides in from the bottom and slides out to the bottom. start()
 * passes an int under "flag" and a RoundTableCommentEntity under "data", then replaces the enter
 * animation. finish() plays the matching exit animation, and createViewModel() rebuilds both
 * inputs for RoundTableCommentViewModel.
 */
package com.zalrimex.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.page.RoundTableCommentViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class RoundTableAllReplyActivity extends BaseSensorsDataVModelActivity<RoundTableCommentViewModel> {
    public static void start(Context context, int flag, RoundTableCommentEntity data) {
        Intent intent = new Intent(context, RoundTableAllReplyActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("data", data);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_anim);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish(), so the slide-out-to-bottom animation replaces the
        // default exit transition.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_to_bottom);
    }

    @Override public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    public void onViewAttached(RoundTableCommentViewModel viewModel) {

    }

    @Override
    public RoundTableCommentViewModel createViewModel() {
        // When launched without start(), flag defaults to 0 and data is null.
        int flag = getIntent().getIntExtra("flag", 0);
        RoundTableCommentEntity data = getIntent().getParcelableExtra("data");
        return new RoundTableCommentViewModel(flag, data);
    }
}
