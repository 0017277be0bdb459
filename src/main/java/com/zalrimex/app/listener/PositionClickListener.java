/*
 * A View.OnClickListener bound to a fixed position, so one callback can serve many views and still
 * learn which one was clicked. Each click forwards the position and the view to ClickCallback2,
 * then reports the click to the Sensors Data auto-track helper.
 */
package com.zalrimex.app.listener;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PositionClickListener implements View.OnClickListener {
    public interface ClickCallback2 {
        /**
         * 内部调用，请不要使用
         * 当{@link View.OnClickListener#onClick(View)}触发时，该方法被调用
         */
        void _internalCallbackOnClick(int position, View view);
    }

    final ClickCallback2 callback;
    final int position;

    public PositionClickListener(ClickCallback2 callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The callback runs before tracking, so an exception from the callback skips the
        // trackViewOnClick call.
        this.callback._internalCallbackOnClick(this.position, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
