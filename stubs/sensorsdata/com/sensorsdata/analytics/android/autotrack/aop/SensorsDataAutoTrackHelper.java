/*
 * Stand-in for Sensors Analytics' SensorsDataAutoTrackHelper (not served by Maven Central): told
 * of clicks, list item clicks and drawer moves for automatic event tracking. The calls are
 * accepted and sent nowhere.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }

    public static void trackDrawerOpened(View drawerView) {
    }

    public static void trackDrawerClosed(View drawerView) {
    }
}
