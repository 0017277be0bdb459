/*
 * Comment submission screen with two start() forms: one passes a product id and an auto-jump
 * boolean, the other a product id and a RoundTableCommentEntity. createViewModel() reads all three
 * extras, so whichever form was used leaves the other form's value at its default. Activity
 * results received here are forwarded to the view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.page.RoundTableCommentSubmitViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class RoundTableCommentSubmitActivity extends BaseSensorsDataVModelActivity<RoundTableCommentSubmitViewModel> {
    public static void start(Context context, int productId, boolean isAutoJumpToReview) {
        Intent intent = new Intent(context, RoundTableCommentSubmitActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("auto_jump", isAutoJumpToReview);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first; then the view model receives the raw request code, result code and
        // Intent.
        getViewModel().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }

    @Override
    public void onViewAttached(RoundTableCommentSubmitViewModel viewModel) {

    }

    @Override
    public RoundTableCommentSubmitViewModel createViewModel() {
        int productId = getIntent().getIntExtra("product_id", 0);
        boolean isAutoJump = getIntent().getBooleanExtra("auto_jump", false);
        // Null after the first start() form, and the second form leaves isAutoJump false.
        RoundTableCommentEntity data = getIntent().getParcelableExtra("data");
        return new RoundTableCommentSubmitViewModel(productId, data, isAutoJump);
    }

    public static void start(Context context, int productId, RoundTableCommentEntity data) {
        Intent intent = new Intent(context, RoundTableCommentSubmitActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
