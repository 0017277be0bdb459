package io.pritatec.utils.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Display measures: the screen height and the space the system bars take at the bottom.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /**
     * The height the navigation bar covers at the bottom of the activity's window; 0 when there is
     * none or the window is not laid out yet.
     */
    public static int getBottomInset(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets == null ? 0 : insets.getStableInsetBottom();
    }
}
