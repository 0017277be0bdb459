package com.zalrimex.app.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.zalrimex.app.AppContext;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api2.ConfigRepository;
import com.zalrimex.app.entity.ThemeEntity;
import com.zalrimex.app.entity.TokenEntity;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.network.HttpConfig;

import io.pritatec.http.config2.AppConfig;
import io.pritatec.http.entity.HttpResult;

import java.lang.reflect.Constructor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The core every job rests on, against the shop server stand-in: the guest token and the Bearer
 * header, the global configuration kept by ThemeManager, and the session kept in ObjectBox.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreSessionTest extends JobTestSupport {

    @Before
    public void installHttpClient() {
        // as AppInitializer.initHttpClient does at start-up (JobTestSupport has set the user agent and the HTTP inspector)
        AppConfig config = HttpConfig.buildConfig(AppContext.get());
        HttpConfig.init(config, HttpConfig.createBuilder(config).build());
    }

    @Test
    public void tokenIsFetchedSentAsBearerAndRefetchedAfter401() throws Exception {
        UserSession session = UserSession.getInstance();
        session.reload();
        session.saveToken(null);

        // no token yet: the auth interceptor fetches one and the request carries it
        HttpResult<ThemeEntity> first = await(ConfigRepository.getInstance().getGlobalConfig());
        assertEquals("#E5474C", first.getResult().mainColor);
        String guestToken = session.getToken();
        assertFalse(guestToken.isEmpty());

        // a token the shop no longer knows: the 401 answer makes it fetch a new one and retry
        TokenEntity stale = new TokenEntity();
        stale.setToken("stale-token");
        stale.setSessionId("stale-session");
        session.saveToken(stale);
        HttpResult<ThemeEntity> retried = await(ConfigRepository.getInstance().getGlobalConfig());
        assertEquals("#E5474C", retried.getResult().mainColor);
        assertNotEquals("stale-token", session.getToken());
        assertFalse(session.getToken().isEmpty());
    }

    @Test
    public void themeManagerLoadsTheGlobalConfigAndReadsItThroughItsGetters() throws Exception {
        ThemeManager theme = ThemeManager.getInstance();
        await(theme.loadTheme());

        assertEquals(Color.parseColor("#E5474C"), theme.getMainColor());
        assertEquals(Color.parseColor("#FF7A00"), theme.getPromotionColor());
        assertEquals("积分", theme.getPointsName());
        assertTrue(theme.isAppProductListTagShown());
        assertTrue(theme.isCouponDisplayPageOne());
        assertFalse(theme.isCnyShown());
        // kept in the theme table, so it is there before the next load
        assertEquals("#E5474C", theme.getTheme().mainColor);
    }

    @Test
    public void userSessionStoresALoginAndReloadRestoresIt() throws Exception {
        UserSession session = UserSession.getInstance();
        session.reload();
        UserIndexEntity user = new UserIndexEntity();
        user.setId(42);
        user.setNickname("小林");
        session.saveUserInfo(user);
        TokenEntity token = new TokenEntity();
        token.setToken("token-42");
        token.setSessionId("session-42");
        session.saveToken(token);

        // a new session object, as after a restart, reads both back from ObjectBox
        Constructor<UserSession> constructor = UserSession.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        UserSession restored = constructor.newInstance();
        restored.reload();

        assertEquals(42, restored.getUserInfo().getId());
        assertEquals("小林", restored.getUserInfo().getNickname());
        assertEquals("token-42", restored.getToken());
        assertEquals("session-42", restored.getSessionId());
        assertTrue(restored.isLoggedIn());
    }
}
