package com.caltavex.hollytrtcsdk.report;

/**
 * The answer to a room report.
 */
public interface ReportCallback<T> {

    void onSuccess(T data);

    void onFailure(String msg);
}
