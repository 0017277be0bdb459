package io.pritatec.http.config2;

import java.util.HashMap;
import java.util.Map;

import io.pritatec.http.config.HttpProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Creates Retrofit services over the installed HttpManager: its client (with all interceptors)
 * and its Retrofit builder. A non-null baseUrl replaces the configured one. One client and one
 * Retrofit per base URL are kept.
 */
public final class ServiceFactory {

    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static OkHttpClient client;
    private static HttpManager clientManager;

    private ServiceFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> serviceClass, String baseUrl) {
        return retrofit(baseUrl).create(serviceClass);
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        HttpManager manager = HttpProvider.getManager();
        if (manager != clientManager) {
            clientManager = manager;
            client = manager.buildOkHttpClient();
            RETROFITS.clear();
        }
        String key = baseUrl == null ? "" : baseUrl;
        Retrofit retrofit = RETROFITS.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = manager.getRetrofitBuilder().client(client);
            if (baseUrl != null) {
                builder.baseUrl(baseUrl);
            }
            retrofit = builder.build();
            RETROFITS.put(key, retrofit);
        }
        return retrofit;
    }
}
