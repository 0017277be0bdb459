/*
 * Gives static access to app colors, dimensions, drawables and strings through one singleton that
 * stores the application context. init must run first; until then every lookup throws a
 * RuntimeException from getResources.
 */
package io.pritatec.utils.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ResourceHelper {

    private Context context;

    static class InstanceHolder {
        /**
         * The holder class creates the singleton on the first getInstance call, and the private
         * constructor prevents other instances.
         */
        static volatile ResourceHelper INSTANCE = new ResourceHelper();
    }

    protected static ResourceHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static int getColor(int id) {
        // API 23 and above use the theme-aware overload with a null theme, and older releases use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getAppResources().getColor(id, null);
        }
        return getAppResources().getColor(id);
    }

    public static float getDimension(int id) {
        return getAppResources().getDimension(id);
    }

    public static int getDimensionPixelOffset(int id) {
        return getAppResources().getDimensionPixelOffset(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getAppResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        // Resource id 0 is never a valid resource, so it returns null instead of letting the
        // lookup throw.
        if (id == 0) {
            return null;
        }
        // API 21 and above use the theme-aware overload with a null theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getAppResources().getDrawable(id, null);
        } else {
            return getAppResources().getDrawable(id);
        }
    }

    public static Resources getAppResources() {
        return ResourceHelper.getInstance().getResources();
    }

    public static String getString(int id) {
        return getAppResources().getString(id);
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        // formatArgs fill the resource's format specifiers, so "%1$d items" with 3 gives "3
        // items".
        return getAppResources().getString(id, formatArgs);
    }

    public static ResourceHelper init(Context appContext) {
        // Stores the application context rather than the one passed in, so an Activity passed here
        // is not held after it ends.
        ResourceHelper.getInstance().setContext(appContext.getApplicationContext());
        return ResourceHelper.getInstance();
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        // Fails with a clear message when init has not run.
        if (getContext() == null) {
            throw new RuntimeException("Please initialize at Applications");
        }
        return getContext().getResources();
    }

    protected ResourceHelper setContext(Context context) {
        this.context = context;
        return this;
    }

    private ResourceHelper() {
    }
}
