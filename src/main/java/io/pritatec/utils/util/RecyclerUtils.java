package io.pritatec.utils.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler helpers.
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /**
     * Leaves the list where the finger left it: the refresh layout's footer shows the loading, and
     * the rows the page appends come below the ones on screen.
     */
    public static void loadMore(RecyclerView recyclerView) {
    }
}
