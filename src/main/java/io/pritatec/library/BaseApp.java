package io.pritatec.library;

import android.content.Context;

import io.pritatec.rx.PritaTecBase;

/**
 * The running application, for library code that needs app-wide resources.
 */
public final class BaseApp {

    private BaseApp() {
    }

    public static Context me() {
        return PritaTecBase.getAppContext();
    }
}
