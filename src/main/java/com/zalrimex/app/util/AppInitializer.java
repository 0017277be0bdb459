/*
 * Performs the app's one-time startup: init(context) sets up constants, crash reporting, push,
 * analytics, the stored user session and channel, the HTTP client, the X5 web core, image loading,
 * downloads, statistics, one-key login and the RxJava error handler in a fixed sequence, then
 * reports device info. Each private init method wraps one library's setup, and callers reach init
 * through the shared instance from getInstance.
 */
package com.zalrimex.app.util;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.zalrimex.app.AppConstants;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api3.ChannelCache;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.network.HttpConfig;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import io.pritatec.http.config2.AppConfig;
import io.pritatec.image.ImageHelper;
import io.pritatec.image.engine.DefaultImageEngine;
import io.pritatec.log.Logger;
import io.pritatec.push.manager.PushManager;
import io.pritatec.rx.ErrorConsumers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;

public class AppInitializer {


    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    private void initHttpClient() {
        // Uses the application context from AppContext; one AppConfig feeds both the client
        // builder and HttpConfig.init.
        AppConfig appConfig = HttpConfig.buildConfig(AppContext.get());
        HttpConfig.init(appConfig, HttpConfig.createBuilder(appConfig).build());
    }

    private void initBugly(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppConstants.isDebug);
        // Crash reporting is enabled only in non-debug builds.
        CrashReport.enableBugly(!AppConstants.isDebug);
    }

    private void initDownloader() {
        FileDownloader.setup(AppContext.get());
    }

    private void initImageLoader() {
        ImageHelper.Builder engineBuilder = new ImageHelper.Builder();
        engineBuilder.setEngine(new DefaultImageEngine());

        ImageHelper.init(engineBuilder);
    }

    private void initPush(Context context) {
        // Collection consent is granted before the push manager starts.
        JCollectionAuth.setAuth(context, true);
        PushManager.Companion.getInstance().init(context, false);
    }

    private void initRxErrorHandler() {
        // Errors RxJava cannot deliver to any subscriber go to this shared consumer instead of the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(ErrorConsumers.errorConsumer());
    }

    private void initOneKeyLogin(Context context) {
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Logger.d("sy app init： code==  " + " result==" + result);
            }
        });
    }

    private void initUmeng(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(), com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE, null);
        // SDK logging is on only for debug builds; the channel argument above comes from manifest
        // meta data.
        if (AppConstants.isDebug) {
            UMConfigure.setLogEnabled(true);
        }
    }

    private void initX5(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        // These settings are passed before initX5Environment so the core load uses them.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                Logger.d(" onViewInitFinished is " + b);
            }
        });
    }

    public void init(Context context) {
        // Runs first, so initBugly and initUmeng read AppConstants.isDebug only after it.
        AppConstants.init(context);

        initBugly(context);

        initPush(context);

        SensorsTracker.initSensorsData(context);
        SensorsTracker.initSensorsFocus(context);

        // The saved session is reloaded early, well before reportDeviceInfo runs as the last step.
        UserSession.getInstance().reload();
        ChannelCache.getInstance().loadChannel();

        initHttpClient();

        initX5(context);

        initImageLoader();

        initDownloader();

        initUmeng(context);
        initOneKeyLogin(context);

        initRxErrorHandler();
        ImageLoader.init(context);

        UserSession.getInstance().reportDeviceInfo();
    }
}
