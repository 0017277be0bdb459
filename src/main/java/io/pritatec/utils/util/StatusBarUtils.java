/*
 * Reads the status bar height and restyles the status bar of an activity's window, setting its
 * colour both through SystemBarTintManager and directly on the Window. The light-bar helpers
 * change one bit of the decor view's system UI flags. setTranslucentStatus overwrites all of those
 * flags, so setLightStatusBar must be called after it for the light bit to stay.
 */
package io.pritatec.utils.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();

        return getStatusBarHeight(resources);
    }

    // Reads the internal status bar dimension by reflection; falls back to 38 when that fails.
    public static int getStatusBarHeight(Resources resources) {
        int height = 38;
        try {
            // The internal R$dimen class holds the resource id as a static int field, and that id
            // is then resolved to pixels for the given resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int heights = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            height = resources.getDimensionPixelSize(heights);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for Window.setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintColor(color);

        window.setStatusBarColor(color);
    }

    public static void clearLightStatusBar(Activity activity) {
        // Below Android M the light status bar flag does not exist, so the call does nothing
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int darkFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            Window window = activity.getWindow();
            int old = window.getDecorView().getSystemUiVisibility();
            // Clears only the light-status bit and keeps every other flag already set.
            int systemUiVisibility = old & ~darkFlag;
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            Window window = activity.getWindow();
            int old = window.getDecorView().getSystemUiVisibility();
            int systemUiVisibility = old | flag;
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
        Window window = activity.getWindow();
        int flagStable = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Replaces the whole flag set with layout-stable and fullscreen layout, so content draws
        // beneath the status bar and any light-status bit set earlier is cleared.
        window.getDecorView().setSystemUiVisibility(flagStable);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintColor(Color.TRANSPARENT);
    }
}
