/*
 * Stand-in for Sensors Analytics' SAConfigOptions (not served by Maven Central): the settings
 * given at start. The stand-in sends nothing, so it only keeps them.
 */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {

    final String serverUrl;
    int autoTrackEventType;
    boolean logEnabled;
    boolean trackAppCrash;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        trackAppCrash = true;
        return this;
    }
}
