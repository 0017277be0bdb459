/*
 * As an OkHttp interceptor, it may swap in a rebuilt copy of each request before passing it down
 * the chain.
 */
package io.pritatec.http.client.interceptor;

import java.io.IOException;

import io.pritatec.utils.util.Systems;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's user agent with every request that does not set one.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("User-Agent") == null) {
            String userAgent = Systems.getUserAgent();
            // When Systems gives no user agent, the request goes out unchanged.
            if (userAgent != null) {
                // OkHttp requests are immutable, so a copy is built, and header() replaces rather
                // than adds.
                request = request.newBuilder().header("User-Agent", userAgent).build();
            }
        }
        return chain.proceed(request);
    }
}
