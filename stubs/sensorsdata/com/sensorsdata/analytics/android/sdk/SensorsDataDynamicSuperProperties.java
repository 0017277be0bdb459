/*
 * Stand-in for Sensors Analytics' SensorsDataDynamicSuperProperties (not served by Maven
 * Central): gives the properties added to every tracked event.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
