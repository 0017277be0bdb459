package io.pritatec.utils.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler helpers.
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * Stops a fling or smooth scroll in progress.
     */
    public static void stopScroll(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
    }
}
