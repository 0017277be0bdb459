package io.pritatec.http.base2;

import okhttp3.Request;

import io.pritatec.http.base.HeaderInterceptor;

/**
 * A header interceptor whose subclasses rework each request through customizeRequest.
 */
public abstract class BaseHttpService extends HeaderInterceptor {

    protected abstract Request.Builder customizeRequest(Request.Builder builder);

    @Override
    protected Request.Builder addHeaders(Request.Builder builder) {
        return customizeRequest(builder);
    }
}
