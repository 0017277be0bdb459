/*
 * Photo picker screen configured by three extras: a count under "num", a photo list under "data"
 * and a boolean under "single_select". The two start() overloads differ only in whether
 * "single_select" is written. createViewModel() reads all three, with defaults, to build the
 * PhotoMultiViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zalrimex.app.entity.PhotoBean;
import com.zalrimex.app.page.PhotoMultiViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoMultiActivity extends BaseSensorsDataVModelActivity<PhotoMultiViewModel> {

    public static void start(Context context, int number, List<PhotoBean> photoBeans) {
        Intent intent = new Intent(context, PhotoMultiActivity.class);
        intent.putExtra("num", number);
        // The cast requires the caller's list to be an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) photoBeans);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(PhotoMultiViewModel viewModel) {

    }

    @Override
    public PhotoMultiViewModel createViewModel() {
        // A missing "num" gives a count of 9, and a missing "single_select" gives false, which is
        // what the first start() overload leaves it as.
        int num = getIntent().getIntExtra("num", 9);
        ArrayList<PhotoBean> photoBeans = getIntent().getParcelableArrayListExtra("data");
        boolean twoWay = getIntent().getBooleanExtra("single_select", false);
        return new PhotoMultiViewModel(num, photoBeans, twoWay);
    }

    public static void start(Context context, boolean oneWay, int number, List<PhotoBean> photoBeans) {
        Intent intent = new Intent(context, PhotoMultiActivity.class);
        intent.putExtra("num", number);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) photoBeans);
        intent.putExtra("single_select", oneWay);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
