package com.zalrimex.app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Converts design sizes (dp, sp) to pixels and finds where views sit on the screen.
 */
public class ViewLocationUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** A height given in dp (e.g. half an image's design height), in pixels. */
    public static int computeHeightOffset(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int withAlpha(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /** The view's x and y on the screen. */
    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return location;
    }

    public static int[] getLocation(View view) {
        return getLocationOnScreen(view);
    }
}
