package com.caltavex.hollytrtcsdk.report;

import android.util.Log;

/**
 * Reports a finished call room (session, user, room). No report address is configured in the
 * code, so the report is logged and the callback told it was not sent.
 */
public class ReportClient {

    private static final ReportClient INSTANCE = new ReportClient();

    public static ReportClient getInstance() {
        return INSTANCE;
    }

    public void report(String sessionToken, String userId, int roomId, ReportCallback<String> callback) {
        Log.i("ReportClient", "room " + roomId + " of user " + userId + " left");
        callback.onFailure("no report address configured");
    }
}
