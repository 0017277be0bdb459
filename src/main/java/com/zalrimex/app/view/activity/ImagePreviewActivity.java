/*
 * Opens an image preview for a list of strings, starting at a given index. It extends
 * BaseVModelActivity directly and does not override getSensorsDataPageId as the other screens do.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ImagePreviewViewModel;

import io.pritatec.viewmodel.base.activity.BaseVModelActivity;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseVModelActivity<ImagePreviewViewModel> {
    @Override
    public void onViewAttached(ImagePreviewViewModel viewModel) {

    }

    public static void start(Context context, int index, ArrayList<String> data) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("data", data);
        context.startActivity(intent);
    }



    @Override
    public ImagePreviewViewModel createViewModel() {
        // The index defaults to 0 and is passed on without any range check; the list is null when
        // no "data" extra was sent.
        int index = getIntent().getIntExtra("index",0);
        ArrayList<String> videos = getIntent().getStringArrayListExtra("data");
        return new ImagePreviewViewModel(index,videos);
    }
}
