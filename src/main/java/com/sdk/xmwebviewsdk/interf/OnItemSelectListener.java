package com.sdk.xmwebviewsdk.interf;

/**
 * Called with the position of the row picked in ListViewDialog.
 */
public interface OnItemSelectListener {
    void onItemClick(int position);
}
