package com.sdk.xmwebviewsdk.interf;

import android.app.Dialog;

/**
 * Clicks on the two buttons of ComfirmDialog; the listener decides whether to dismiss it.
 */
public interface OnComfirmDialogClickListener {
    void onLeftClick(Dialog dialog);

    void onRightClick(Dialog dialog);
}
