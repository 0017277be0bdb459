/*
 * Opens the customer service screen for a request id by delegating to
 * CustomerServiceActivity.start.
 */
package com.zalrimex.app.util;

import android.content.Context;

import com.zalrimex.app.view.activity.CustomerServiceActivity;

public class CustomerServiceLauncher {

    public static void launchCustomerService(Context context, String requestId) {
        CustomerServiceActivity.start(context, requestId);
    }
}
