/*
 * Sets up the shared HTTP stack. buildConfig creates the AppConfig with base URL, debug flag and
 * user agent. createBuilder adds 30-second timeouts and callbacks for unauthorized replies and
 * finished requests. init registers the interceptor chain and installs the manager through
 * HttpProvider. addHeaders stamps the common headers on a request builder, reading the token from
 * UserSession and the tracking values from ChannelCache. AuthInterceptor shares authHeader for its
 * own Authorization header.
 */
package com.zalrimex.app.network;

import android.app.Activity;
import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zalrimex.app.AppConstants;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api3.ChannelCache;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.view.activity.LoginActivity;
import com.readystatesoftware.chuck.ChuckInterceptor;

import io.pritatec.http.config2.AppConfig;
import io.pritatec.http.config2.HttpManager;
import io.pritatec.http.config.HttpProvider;
import io.pritatec.http.base2.BaseHttpService;
import io.pritatec.http.client.InterceptorFactory;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.util.Systems;
import io.pritatec.viewmodel.helper.LoadingDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpConfig {
    /**
     * These header names and fixed values are public and not final, so any code can change them
     * before requests are built.
     */
    public static String authHeader = "Authorization";
    public static String contentTypeHeader = "Content-Type";
    public static String jsonMediaType = "application/json";
    public static String wsCodeHeader = "Ws-Code";
    public static String typeHeader = "htc-x-type";
    public static String typeHeaderValue = "3";
    public static String versionHeader = "htc-x-version";
    public static String promotionSourceHeader = "promotion_source";
    public static String trackCodeHeader = "track_code";
    public static String userIdHeader = "Sp-User-Id";
    public static String wtagHeader = "wtag";
    public static String itagHeader = "itag";
    public static String couponTypeHeader = "htc-coupon-type";

    /**
     * Interceptors are added in this order, with AuthInterceptor last. The anonymous
     * BaseHttpService applies addHeaders to each request through customizeRequest.
     */
    private static void configureInterceptors(AppConfig appConfig, HttpManager httpManager) {
        httpManager.addInterceptor(new ChuckInterceptor(AppContext.get()));
        httpManager.addInterceptor(InterceptorFactory.createLoggingInterceptor(appConfig));
        httpManager.addInterceptor(InterceptorFactory.createUserAgentInterceptor());
        httpManager.addInterceptor(InterceptorFactory.createHeaderInterceptor(appConfig));
        httpManager.addInterceptor(new StethoInterceptor());
        httpManager.addInterceptor(new BaseHttpService() {
            @Override
            protected Request.Builder customizeRequest(Request.Builder builder) {
                return HttpConfig.addHeaders(builder);
            }
        });
        httpManager.addInterceptor(new AuthInterceptor());
    }

    /**
     * A null builder is returned as null without any headers being set.
     */
    public static Request.Builder addHeaders(Request.Builder builder) {
        if (builder != null) {
            // builder.header replaces any earlier value of the same name, so each call leaves
            // exactly one value per header. The token value is inserted after the Bearer prefix
            // exactly as getToken returns it.
            builder.header(authHeader, "Bearer " + UserSession.getInstance().getToken());
            builder.header(wsCodeHeader, "fragrancenet");
            builder.header(contentTypeHeader, jsonMediaType);
            builder.header(typeHeader, typeHeaderValue);
            builder.header(versionHeader, "3.0.0");
            builder.header(promotionSourceHeader, ChannelCache.getInstance().getPromotionSource());
            builder.header(trackCodeHeader, ChannelCache.getInstance().getTrackCode());
            builder.header(userIdHeader, ChannelCache.getInstance().getUserId());
            builder.header(wtagHeader, ChannelCache.getInstance().getWTag());
            builder.header(itagHeader, ChannelCache.getInstance().getITag());
            // This is the same coupon type header that several CouponApi methods declare with
            // @Headers.
            builder.header(couponTypeHeader, "1");
        }
        return builder;
    }

    /**
     * createBuilder and init both take the AppConfig this method returns. The debug flag follows
     * AppConstants.DEBUG, and the version field holds the Systems user agent string.
     */
    public static AppConfig buildConfig(Application application) {
        AppConfig.Builder configBuilder = new AppConfig.Builder(application);
        // The setting shop.baseUrl points the app at another host (the tests' local shop server).
        configBuilder.setBaseUrl(System.getProperty("shop.baseUrl", "https://bff.shop.example"));
        configBuilder.setDebug(AppConstants.DEBUG);
        configBuilder.setAppVersion(Systems.getUserAgent());
        return configBuilder.build();
    }

    public static HttpManager.Builder createBuilder(AppConfig appConfig) {
        HttpManager.Builder httpBuilder = new HttpManager.Builder(appConfig);
        httpBuilder.configureOkHttp(builder -> setTimeouts(builder));
        // On an unauthorized reply, the session is cleared first. Then the login screen opens over
        // the topmost activity, and only failures to find or start that activity are caught and
        // printed.
        httpBuilder.setUnAuthorizedCallback(error -> {
            UserSession.getInstance().logout();
            try {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    LoginActivity.start(topActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The finish callback always dismisses the shared LoadingDialog instance.
        httpBuilder.setFinishCallback(() -> LoadingDialog.INSTANCE.dismiss());
        return httpBuilder;
    }

    /**
     * Interceptors are registered before HttpProvider.install, so the installed manager already
     * has its full chain.
     */
    public static void init(AppConfig appConfig, HttpManager httpManager) {
        configureInterceptors(appConfig, httpManager);
        HttpProvider.install(httpManager);
    }

    /**
     * Connect, read and write each time out after 30 seconds.
     */
    private static OkHttpClient.Builder setTimeouts(OkHttpClient.Builder builder) {
        return builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }
}
