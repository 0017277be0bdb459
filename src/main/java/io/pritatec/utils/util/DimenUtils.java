/*
 * Converts dp to whole pixels using the display density of the context's resources.
 */
package io.pritatec.utils.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the density, and the result is rounded: 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
