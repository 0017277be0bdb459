package io.pritatec.http.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//okHttp包含链式调用机制，每次请求和返回都可以截获，并重新修改新的参数
public abstract class HeaderInterceptor implements Interceptor {


    protected abstract Request.Builder addHeaders(Request.Builder builder);

    /**
     * Returns a {@link Response} from {@link Chain#request()} which is already
     * patched with features from this class, where derived or
     * extending class just needs to give implementation for {@code addHeaders} method.
     * If {@code addHeaders} returns null, the original request is sent unchanged.
     * @param chain the interceptor chain
     * @return an object of type Response from {@link Chain#request()}
     */

    public Response proceed(Chain chain) throws IOException {
        final Request.Builder newRequestBuilder = newRequestBuilder(chain);
        Request.Builder modifiedRequestBuilder = addHeaders(newRequestBuilder);
        return modifiedRequestBuilder == null
                ? chain.proceed(chain.request())
                : chain.proceed(modifiedRequestBuilder.build());
    }

    /**
     * @param chain the interceptor chain
     * @return the response of the chain
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return proceed(chain);
    }

    /**
     * @param chain the interceptor chain
     * @return new object of {@link Request.Builder}
     */
    public Request.Builder newRequestBuilder(Chain chain) {
        return chain
                .request()
                .newBuilder();
    }
}
