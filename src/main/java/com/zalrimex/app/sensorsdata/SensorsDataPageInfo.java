/*
 * Contract for a page to give tracking its own id, the previous page's id and a subject id.
 */
package com.zalrimex.app.sensorsdata;

public interface SensorsDataPageInfo {
    /**
     * 当前页面唯一Id
     */
    int getSensorsDataPageId();

    /**
     * 上一个页面唯一Id
     */
    int getSensorsDataReferPageId();

    /**
     * 专题ID
     */
    String getSubjectId();

}
