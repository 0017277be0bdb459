/*
 * Supplies default OkHttp and Retrofit builders, plus orDefault helpers that return the caller's
 * builder when non-null and fall back to these defaults otherwise. The default client installs the
 * socket factory and trust manager from SslUtils and accepts both TLS and plain-text connections.
 * The default Retrofit builder takes its base URL from AppConfig, parses JSON with the shared Gson
 * from GsonUtils and returns RxJava 2 types.
 */
package io.pritatec.http.client;

import io.pritatec.http.config2.AppConfig;
import io.pritatec.http.config2.SslUtils;
import io.pritatec.utils.util.json.GsonUtils;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientFactory {

    public static  OkHttpClient.Builder createDefaultClientBuilder() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        try {
            // If SslUtils throws, the error is only printed and the builder keeps OkHttp's default
            // SSL setup.
            client.sslSocketFactory(SslUtils.createSslSocketFactory(),SslUtils.getTrustManager());
        }catch (NoSuchAlgorithmException | KeyManagementException e){
            e.printStackTrace();
        }
        List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(ConnectionSpec.COMPATIBLE_TLS);
        specs.add(ConnectionSpec.CLEARTEXT);
        client.connectionSpecs(specs);
        return client;
    }


    public static Retrofit.Builder createRetrofitBuilder(AppConfig appConfig) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(appConfig.getBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        return builder;
    }


    public static OkHttpClient.Builder  orDefaultClient(OkHttpClient.Builder builder) {
        return builder != null? builder : createDefaultClientBuilder();
    }


    public static Retrofit.Builder orDefaultRetrofit(AppConfig appConfig, Retrofit.Builder builder)  {
        return builder  != null?  builder : createRetrofitBuilder(appConfig);
    }
}
