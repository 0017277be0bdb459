/*
 * Converts dp to pixels and reads the size of the default display, in pixels or in dp.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * dp值转像素值
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example:
        // 10dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context, boolean inDp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // the shorter side is taken as the width
        width = width > height ? height : width;
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (!inDp) {
            return width;
        }
        return (int) (width / dm.density);
    }

    public static int getScreenHeight(Context context, boolean inDp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Height comes from heightPixels of the current metrics with no side swapped, so it
        // follows the orientation.
        int height = dm.heightPixels;
        if (!inDp) {
            return height;
        }
        return (int) (height / dm.density);
    }
}
