/*
 * Stand-in for the JD Pay SDK's JDPayAuthor (com.jdpaysdk.author, not served by Maven Central). A
 * billing service is not rebuilt: author() opens no payment and sends the activity the SDK's
 * result at once (result code 1024, extra jdpay_Result), with payStatus JDP_PAY_CANCEL, so the
 * order stays unpaid. Only a test may set another status, through setNextPayStatus.
 */
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JDPayAuthor {

    private static final int RESULT_CODE = 1024;
    private static final String CANCELLED = "JDP_PAY_CANCEL";
    private static String nextPayStatus;

    /** For tests only: the payStatus the next author() answers (e.g. "JDP_PAY_SUCCESS"), once. */
    public static synchronized void setNextPayStatus(String payStatus) {
        nextPayStatus = payStatus;
    }

    private static synchronized String takePayStatus() {
        String status = nextPayStatus == null ? CANCELLED : nextPayStatus;
        nextPayStatus = null;
        return status;
    }

    public void author(Activity activity, String orderId, String merchant, String appId,
                       String signData, String signType) {
        Intent data = new Intent();
        try {
            data.putExtra("jdpay_Result", new JSONObject().put("payStatus", takePayStatus()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(activity, RESULT_CODE, RESULT_CODE, data);
    }

    /** Hands the result to the activity's onActivityResult on the main thread, as the SDK's own page would. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return; // nobody waits for the answer
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
