package com.zalrimex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrimex.app.entity.ThemeEntity;
import com.zalrimex.app.entity.TokenEntity;
import com.zalrimex.app.entity.VersionEntity;

import io.pritatec.http.entity.HttpResponse;

import org.junit.Test;
import retrofit2.Retrofit;

/**
 * The app's first requests (guest token, global config, version check) through its own Retrofit
 * interfaces and entities against the shop server stand-in, which the settings point at.
 */
public class ShopServerFlowTest extends ApiFlowSupport {

    @Test
    public void startupRequestsAreAnsweredFromTheSeed() throws Exception {
        // The token call as UserSession.fetchToken makes it, then Retrofit as HttpClientFactory builds it.
        HttpResponse<TokenEntity> token = guestToken();
        assertEquals("0", token.getStatus());
        Retrofit retrofit = retrofit(token.getData().getToken());

        HttpResponse<ThemeEntity> theme = retrofit.create(ConfigApi.class).getGlobalConfig().blockingFirst();
        assertEquals("0", theme.getStatus());
        assertEquals("#E5474C", theme.getData().getMainColor());
        assertTrue(theme.getData().getAddressIcon().startsWith(System.getProperty("shop.baseUrl") + "/img/"));

        HttpResponse<VersionEntity> version = retrofit.create(AppVersionApi.class).getAppVersion("test").blockingFirst();
        assertEquals("0", version.getStatus());
        assertEquals("3.0.0", version.getData().getCurrentVersion());
    }
}
