/*
 * Preview screen for a list of photos; unlike the other screens here, it extends
 * BaseVModelActivity directly and defines no page id. start() puts the list under "data", and
 * createViewModel() reads it back for PhotoPreviewViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.page.PhotoPreviewViewModel;

import io.pritatec.viewmodel.base.activity.BaseVModelActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoMultiPreviewActivity extends BaseVModelActivity<PhotoPreviewViewModel> {

    public static void start(Context context, List<PhotoBean> photoBeans) {
        Intent intent = new Intent(context, PhotoMultiPreviewActivity.class);
        // The caller's List must really be an ArrayList, or this cast throws.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) photoBeans);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(PhotoPreviewViewModel viewModel) {

    }

    @Override
    public PhotoPreviewViewModel createViewModel() {
        List<PhotoBean> data = getIntent().getParcelableArrayListExtra("data");
        return new PhotoPreviewViewModel(data);
    }
}
