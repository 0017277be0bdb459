/*
 * A callback that reports a click on a list item by its position only, with no view or data
 * attached.
 */
package com.zalrimex.app.callback;

public interface ItemClickListener {
    void onItemClicked(int position);
}
