package com.sdk.xmwebviewsdk.interf;

/**
 * Called when ListViewDialog is cancelled without a choice.
 */
public interface OnFinishListener {
    void onFinish();
}
