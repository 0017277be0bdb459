/*
 * Stand-in for Sensors Focus's PopupListener (com.sensorsdata.sf, not served by Maven Central).
 */
package com.sensorsdata.sf.ui.listener;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public interface PopupListener {
    void onPopupClick(String planId, SensorsFocusActionModel actionModel);

    void onPopupClose(String planId);

    void onPopupLoadSuccess(String planId);

    void onPopupLoadFailed(String planId, int errorCode, String errorMessage);
}
