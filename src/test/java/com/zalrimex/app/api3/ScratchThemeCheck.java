package com.zalrimex.app.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import io.pritatec.ggcache.database.kotlin.helper.DataBaseHelper;
import io.pritatec.http.config.HttpProvider;
import io.pritatec.http.config2.AppConfig;
import io.pritatec.http.config2.HttpManager;

import com.zalrimex.app.database.table.DatabaseModel;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

// scratch check of the core (not to be committed)
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ScratchThemeCheck {
    @Test
    public void theme() throws Exception {
        ShopServer.start();
        try {
            DataBaseHelper.helper();
        } catch (RuntimeException e) {
            File dir = Files.createTempDirectory("ob").toFile();
            DataBaseHelper.setStore(DatabaseModel.getModel().directory(dir).build());
        }
        String body;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("shop.tokenUrl")).build()).execute()) {
            body = r.body().string();
        }
        String token = new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        AppConfig config = new AppConfig.Builder(RuntimeEnvironment.getApplication()).setBaseUrl(System.getProperty("shop.baseUrl")).build();
        HttpManager manager = new HttpManager.Builder(config).build();
        manager.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build()));
        HttpProvider.install(manager);
        ThemeManager theme = ThemeManager.getInstance();
        theme.loadTheme().blockingFirst();
        assertEquals(Color.parseColor("#E5474C"), theme.getMainColor());
        assertEquals("积分", theme.getPointsName());
        assertTrue(theme.isAppProductListTagShown());
        assertEquals("#E5474C", theme.getTheme().mainColor);
        System.out.println("SCRATCH privacy=" + theme.getPrivacyUrl() + " promo=" + Integer.toHexString(theme.getPromotionTintLight()));
        UnreadMessageManager.getInstance().fetchUnreadCount().blockingFirst();
        System.out.println("SCRATCH unread=" + UnreadMessageManager.getInstance().currentUnreadCount());
    }
}
