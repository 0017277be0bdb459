/*
 * Stand-in for the AllPayX SDK's AllPayEngine (com.allpayx.sdk, not served by Maven Central). A
 * billing service is not rebuilt: pay() opens no payment and sends the activity the SDK's result
 * at once (request code 100, result code 200, extra pay_result) with state "cancel", so the order
 * stays unpaid. Only a test may set another state, through setNextState.
 */
package com.allpayx.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPayEngine {

    private static final int REQUEST_CODE = 100;
    private static final int RESULT_CODE = 200;
    private static final String CANCELLED = "cancel";
    private static String nextState;

    /** For tests only: the state the next pay() answers (e.g. "success"), once. */
    public static synchronized void setNextState(String state) {
        nextState = state;
    }

    private static synchronized String takeState() {
        String state = nextState == null ? CANCELLED : nextState;
        nextState = null;
        return state;
    }

    public static void pay(Activity activity, String payParams, boolean debug) {
        String state = takeState();
        Intent data = new Intent();
        try {
            data.putExtra("pay_result", new JSONObject()
                    .put("state", state)
                    .put("errorDetail", CANCELLED.equals(state) ? "user cancel operation" : "")
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(activity, REQUEST_CODE, RESULT_CODE, data);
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
