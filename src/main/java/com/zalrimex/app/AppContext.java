package com.zalrimex.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalrimex.app.database.table.DatabaseModel;
import com.zalrimex.app.entity.PopupWindowModel;
import com.zalrimex.app.util.AppInitializer;

import io.pritatec.ggcache.database.kotlin.helper.DataBaseHelper;
import io.pritatec.library.ui.helper.SmartRefreshHelper;
import io.pritatec.rx.RxSharedPreference;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;

/**
 * The Application. It sets up what the framework says has to be set up in the Application, and
 * runs the startup sequence when the terms were agreed on an earlier start (on the first start
 * SplashViewModel runs it once the user agrees).
 */
public class AppContext extends Application {

    private static AppContext instance;

    /** A pop-up waiting to be shown on the main screen; cleared once it was shown. */
    public PopupWindowModel popupWindowModel;

    public static AppContext get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxSharedPreference.init(this);
        ToastUtils.init(this);
        ResourceHelper.init(this);
        DataBaseHelper.setStore(DatabaseModel.getModel().androidContext(this).build());
        // The refresh layouts' default header and footer; without them pull-to-refresh and load-more never fire.
        SmartRefreshHelper.getINSTANCE().setRefreshInitializer(null);
        // ActivityUtils' stack (top/previous activity, finish all, exit) is pushed on create and
        // popped on destroy.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { ActivityUtils.pushActivity(activity); }
            @Override public void onActivityDestroyed(Activity activity) { ActivityUtils.removeActivity(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
        if (RxSharedPreference.getInstance().getBoolean("terms_agreed", false).get()) {
            AppInitializer.getInstance().init(this);
        }
    }
}
