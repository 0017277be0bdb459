/*
 * OkHttp interceptor that adds a Bearer token to requests and retries when the reply reports an
 * expired login. Requests to the token path pass through untouched. For every other request, it
 * takes the token from UserSession, fetching one if none is stored, and sends the request. It then
 * reads the JSON status from a copy of the body. A 401 or 400401 status discards the session,
 * fetches a new token and repeats the request, up to three attempts in total.
 */
package com.zalrimex.app.network;

import com.google.gson.Gson;
import com.zalrimex.app.api3.UserSession;

import io.pritatec.http.entity.HttpResponse;
import io.pritatec.utils.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class AuthInterceptor implements Interceptor {

    private Response proceedWithToken(String token, Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The new builder keeps every header the request already has, so a blank token leaves any
        // earlier Authorization header in place.
        if (StringUtils.isAllNotBlank(token)) {
            builder.header(HttpConfig.authHeader, "Bearer " + token);
        }
        Request request = builder.build();
        return chain.proceed(request);
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // 获取 token 的请求直接放行
        if (StringUtils.equalsNotNull(chain.request().url().uri().getPath(), "/v1/user/token")) {
            return chain.proceed(chain.request());
        }
        Response response;
        int count = 0;
        boolean logout = false;
        // token 失效时刷新后重试，最多三次
        do {
            ++count;
            String token = UserSession.getInstance().getToken();
            // Double-checked under the class lock: many threads may find no token, but only the
            // first to take the lock fetches one, and the rest reuse it.
            if (StringUtils.hasBlank(token)) {
                synchronized (AuthInterceptor.class) {
                    token = UserSession.getInstance().getToken();
                    if (StringUtils.hasBlank(token)) {
                        token = UserSession.getInstance().fetchToken();
                    }
                }
            }
            response = proceedWithToken(token, chain);
            if (response != null) {
                try {
                    // peekBody copies up to the given number of bytes, here the whole body, so the
                    // response returned to the caller can still be read.
                    ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                    String body = responseBody.string();
                    Gson gson = new Gson();
                    HttpResponse httpResponse = gson.fromJson(body, HttpResponse.class);
                    String status = httpResponse.getStatus();
                    if (StringUtils.equalsNotNull(status, "401") || StringUtils.equalsNotNull(status, "400401")) {
                        // OkHttp makes no new request while this answer is still open.
                        if (count < 3) {
                            response.close();
                        }
                        synchronized (AuthInterceptor.class) {
                            // Only a thread whose token is still the stored one logs out and
                            // refetches. A thread whose failed token was already replaced just
                            // retries with the new token.
                            if (StringUtils.equalsNotNull(UserSession.getInstance().getToken(), token)) {
                                UserSession.getInstance().logout();
                                UserSession.getInstance().fetchToken();
                            }
                        }
                        logout = true;
                    } else {
                        logout = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logout = false;
                }
            }
        } while (count < 3 && logout);
        // After three 401 replies, the last failing response is returned still open. Any parse
        // error ends the loop with the response as is.
        return response;
    }
}
