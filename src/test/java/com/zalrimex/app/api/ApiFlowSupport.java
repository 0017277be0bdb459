package com.zalrimex.app.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrimex.app.entity.TokenEntity;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

/** What the plain-JUnit API flow tests share: the shop server stand-in and sessions built as the app builds them. */
abstract class ApiFlowSupport {

    @BeforeClass
    public static void startServer() {
        ShopServer.start();
    }

    /** The token call as UserSession.fetchToken makes it: raw OkHttp on the token host's URL. */
    static HttpResponse<TokenEntity> guestToken() throws Exception {
        Request tokenRequest = new Request.Builder().url(System.getProperty("shop.tokenUrl")).build();
        String tokenBody;
        try (Response response = new OkHttpClient().newCall(tokenRequest).execute()) {
            tokenBody = response.body().string();
        }
        return new Gson().fromJson(tokenBody, new TypeToken<HttpResponse<TokenEntity>>() {
        }.getType());
    }

    /** Retrofit as HttpClientFactory builds it: the base URL setting, Gson and RxJava2, the token as Bearer. */
    static Retrofit retrofit(String bearer) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + bearer).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.baseUrl"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** A fresh guest session, as UserSession.fetchToken and HttpClientFactory set it up. */
    static Retrofit newSession() throws Exception {
        return retrofit(guestToken().getData().getToken());
    }

    /** A signed-in session, as the login page's password login makes it. */
    static Retrofit loggedIn(String phone, String password) throws Exception {
        Retrofit retrofit = newSession();
        HashMap<String, String> login = new HashMap<>();
        login.put("username", phone);
        login.put("password", password);
        login.put("captcha", "");
        assertEquals("0", retrofit.create(UserApi.class).loginByPassword(login).blockingFirst().getStatus());
        return retrofit;
    }
}
