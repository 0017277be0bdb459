/*
 * Stand-in for Sensors Focus's SensorsFocusActionModel (com.sensorsdata.sf, not served by Maven
 * Central): what a click on a popup asks for, with its value (a link or a text) and extra data.
 */
package com.sensorsdata.sf.ui.view;

import org.json.JSONObject;

public enum SensorsFocusActionModel {
    OPEN_LINK, COPY, CUSTOMIZE;

    private String value;
    private JSONObject extra;

    public String getValue() {
        return value;
    }

    public JSONObject getExtra() {
        return extra;
    }
}
