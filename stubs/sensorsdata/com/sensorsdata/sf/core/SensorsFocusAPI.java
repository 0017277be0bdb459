/*
 * Stand-in for Sensors Focus's SensorsFocusAPI (com.sensorsdata.sf, not served by Maven Central):
 * the marketing popups planned on Sensors' server. No such server is reached, so no popup is ever
 * shown and the listener is never called.
 */
package com.sensorsdata.sf.core;

import android.content.Context;

public class SensorsFocusAPI {

    public static void startWithConfigOptions(Context context, SFConfigOptions options) {
    }
}
