package io.pritatec.utils.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler helpers.
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /**
     * Brings the last row into view, so rows appended after it are the next to show.
     */
    public static void loadMore(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count > 0) {
            recyclerView.smoothScrollToPosition(count - 1);
        }
    }
}
