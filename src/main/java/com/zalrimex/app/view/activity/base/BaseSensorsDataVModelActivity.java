/*
 * Reports page views and the pages users arrive from to analytics. On each resume it sends a
 * Sensors page view when the subclass gives a positive page id, and it forwards pause and resume
 * to MobclickAgent.
 */
package com.zalrimex.app.view.activity.base;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.sensorsdata.SensorsDataPageInfo;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.umeng.analytics.MobclickAgent;

import io.pritatec.utils.ActivityUtils;
import io.pritatec.viewmodel.base.activity.BaseVModelActivity;
import io.pritatec.vmodel.BaseViewModel;

public abstract class BaseSensorsDataVModelActivity<B extends BaseViewModel<?>> extends BaseVModelActivity<B> implements SensorsDataPageInfo {
    @Override
    public int getSensorsDataReferPageId() {
        // Gives the previous activity's page id only when that activity implements
        // SensorsDataPageInfo and its id is positive. Any other case gives 0, including no
        // previous activity, since null fails instanceof.
        Activity previousActivity = ActivityUtils.getPreviousActivity();
        if (previousActivity instanceof SensorsDataPageInfo) {
            SensorsDataPageInfo sensorsDataPageInfo = (SensorsDataPageInfo) previousActivity;
            int sensorsDataPageId = sensorsDataPageInfo.getSensorsDataPageId();
            if (sensorsDataPageId > 0) {
                return sensorsDataPageId;
            }
        }
        return 0;
    }

    @Override
    public String getSubjectId() {
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a return from another screen is tracked as a new page view.
        trackPageView();
        MobclickAgent.onResume(this);
    }

    public void trackPageView() {
        // Subclasses that return 0 or less from getSensorsDataPageId opt out of page-view
        // tracking.
        if (getSensorsDataPageId() > 0) {
            SensorsTracker.trackPageView();
        }
    }

    @Override
    public abstract int getSensorsDataPageId();

    @Override
    public abstract void onViewAttached(B viewModel);
}
