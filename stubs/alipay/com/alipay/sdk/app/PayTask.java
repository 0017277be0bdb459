/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by Maven Central). A billing
 * service is not rebuilt: every payment answers resultStatus 6001 (the user cancelled), so the
 * order stays unpaid. Only a test may set another answer, through setNextResultStatus.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payV2 answers (e.g. "9000" paid), once. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? CANCELLED : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    /** Answers at once with the keys the SDK gives: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
