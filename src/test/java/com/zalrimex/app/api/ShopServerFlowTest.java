package com.zalrimex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrimex.app.entity.ThemeEntity;
import com.zalrimex.app.entity.TokenEntity;
import com.zalrimex.app.entity.VersionEntity;

import io.pritatec.http.entity.HttpResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

/**
 * The app's first requests (guest token, global config, version check) through its own Retrofit
 * interfaces and entities against the shop server stand-in, which the settings point at.
 */
public class ShopServerFlowTest {

    @BeforeClass
    public static void startServer() {
        ShopServer.start();
    }

    @Test
    public void startupRequestsAreAnsweredFromTheSeed() throws Exception {
        // The token call as UserSession.fetchToken makes it: raw OkHttp on the token host's URL.
        Request tokenRequest = new Request.Builder().url(System.getProperty("shop.tokenUrl")).build();
        String tokenBody;
        try (Response response = new OkHttpClient().newCall(tokenRequest).execute()) {
            tokenBody = response.body().string();
        }
        HttpResponse<TokenEntity> token = new Gson().fromJson(tokenBody, new TypeToken<HttpResponse<TokenEntity>>() {
        }.getType());
        assertEquals("0", token.getStatus());
        String bearer = token.getData().getToken();

        // Retrofit as HttpClientFactory builds it: the base URL setting, Gson and RxJava2.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + bearer).build()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.baseUrl"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        HttpResponse<ThemeEntity> theme = retrofit.create(ConfigApi.class).getGlobalConfig().blockingFirst();
        assertEquals("0", theme.getStatus());
        assertEquals("#E5474C", theme.getData().getMainColor());
        assertTrue(theme.getData().getAddressIcon().startsWith(System.getProperty("shop.baseUrl") + "/img/"));

        HttpResponse<VersionEntity> version = retrofit.create(AppVersionApi.class).getAppVersion("test").blockingFirst();
        assertEquals("0", version.getStatus());
        assertEquals("3.0.0", version.getData().getCurrentVersion());
    }
}
