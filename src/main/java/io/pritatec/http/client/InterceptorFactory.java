/*
 * Builds the OkHttp interceptors for the client. The first adds a fixed "from" header and a
 * User-Agent taken from the configured app version to each request. The second is a plain
 * RequestInterceptor instance. The third is an HTTP logger that writes through the app Logger
 * under TAG.
 */
package io.pritatec.http.client;

import io.pritatec.http.base.HeaderInterceptor;
import io.pritatec.http.client.interceptor.RequestInterceptor;
import io.pritatec.http.config2.AppConfig;
import io.pritatec.log.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

final public class InterceptorFactory {
    /**
     * The logging lambda reads TAG on every message, so reassigning it changes the tag of later
     * log lines.
     */
    public static String TAG  = "c";


    public static Interceptor createHeaderInterceptor(AppConfig appConfig) {
        return new HeaderInterceptor() {
            @Override
            protected Request.Builder addHeaders(Request.Builder builder) {
                builder.addHeader("from", "android");
                // addHeader appends rather than replaces, so any User-Agent already on the request
                // stays alongside this one.
                builder.addHeader("User-Agent",appConfig.getAppVersion());
                return builder;
            }
        };
    }

    public static Interceptor createUserAgentInterceptor() {
        return new RequestInterceptor();
    }

    public static Interceptor createLoggingInterceptor(AppConfig appConfig) {

        HttpLoggingInterceptor.Logger loggerInterceptor = message -> Logger.tag(TAG).d(message);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(loggerInterceptor);
        // BODY logs headers and full bodies when appConfig.isDebug() is true, and NONE turns
        // logging off otherwise.
        return interceptor.setLevel(
                appConfig.isDebug()
                        ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.NONE
        );
    }
}
