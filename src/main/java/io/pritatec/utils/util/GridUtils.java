/*
 * Position tests for a grid filled row by row, where pos is zero-based and verticalCount is the
 * number of items per row; zero is rejected before any division. With 3 per row, positions 0 to 2
 * form the first row, 3 starts a column and 5 ends one.
 */
package io.pritatec.utils.util;

public class GridUtils {
    public static boolean isFirstRow(int pos, int verticalCount) {
        if (verticalCount == 0) {
            throw new RuntimeException("rowCount could not be zero");
        }
        return pos < verticalCount;
    }

    public static boolean isFirstColumn(int pos, int verticalCount) {
        if (verticalCount == 0) {
            throw new RuntimeException("rowCount could not be zero");
        }
        return pos % verticalCount == 0;
    }

    public static boolean isLastColumn(int pos, int verticalCount) {
        if (verticalCount == 0) {
            throw new RuntimeException("rowCount could not be zero");
        }
        return pos % verticalCount == verticalCount - 1;
    }
}
