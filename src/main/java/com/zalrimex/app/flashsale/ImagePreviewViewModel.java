/*
 * Holds one image URL for a PhotoView page. Taps on the image go to an optional action and are
 * then reported to Sensors Data auto-tracking.
 */
package com.zalrimex.app.flashsale;

import android.view.View;

import com.azoya.cecsfn.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalrimex.app.binding.PhotoViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class ImagePreviewViewModel extends BaseViewModel<BindingHolder<PhotoViewBinding>> {
    public String url;
    private Action clickAction;

    public ImagePreviewViewModel(String url, Action clickAction) {
        this.url = url;
        this.clickAction = clickAction;
    }

    private PhotoView getImageView() {
        return getViewInterface().getBinding().photoData;
    }

    @Override
    public void onViewBound(View view) {
        // Set again on each binding. A null action is skipped, and an exception from the action is
        // printed, so trackViewOnClick still runs.
        getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickAction != null) {
                    try {
                        clickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_image_preview;
    }
}
