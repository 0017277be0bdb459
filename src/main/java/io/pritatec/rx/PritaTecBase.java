package io.pritatec.rx;

import android.app.Application;
import android.content.Context;

/**
 * The application context of the running process, for framework parts that are used before any
 * screen hands them one.
 */
public final class PritaTecBase {

    private static Context appContext;

    private PritaTecBase() {
    }

    /**
     * The running application, asked of the platform once and kept.
     */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                appContext = application.getApplicationContext();
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IllegalStateException("no application is running", e);
            }
        }
        return appContext;
    }
}
