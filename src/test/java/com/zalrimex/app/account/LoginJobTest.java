package com.zalrimex.app.account;


import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import android.view.View;

import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.SYLoginActivity;
import com.zalrimex.app.view.activity.SettingActivity;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login gate and password login, and settings (update check, log out), through the login screen's password page and the settings
 * page against the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTestSupport {

    /** The user agrees to the terms on the splash screen, which initialises the app. */
    @Before
    public void agreeTerms() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * One flow, because a refused password makes the stand-in ask for an image captcha on that
     * session: the seed user logs in, logs out in settings, and a wrong password is then refused.
     */
    @Test
    public void passwordLoginThenLogoutThenWrongPasswordRefused() throws Exception {
        logIn("13800000001", "test1234");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle(300);
        View settingsPage = settings.getWindow().getDecorView();
        String upToDate = settings.getString(R.string.str_already_up_to_date);
        tap(settingsPage, "检查更新");
        await(() -> upToDate.equals(latestToast()));
        assertEquals(upToDate, latestToast());
        tap(settingsPage, "退出登录");
        assertFalse(UserSession.getInstance().isLoggedIn());

        PasswordLoginViewModel page = openPasswordPage();
        View form = page.getViewInterface().getBinding().getRoot();
        type(form.findViewById(R.id.et_account), "13800000001");
        type(form.findViewById(R.id.et_password), "wrong1234");
        tap(form, "登录");
        await(page::isCaptchaRequired);
        assertTrue(page.isCaptchaRequired());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** One-key login's stand-in is not available, so the gate hands over to the app's own login. */
    @Test
    public void loginGateFallsBackToTheLoginScreen() throws Exception {
        UserSession.getInstance().logout();
        UserSession.getInstance().requireLogin(RuntimeEnvironment.getApplication());
        android.content.Intent gate = nextStarted();
        assertEquals(SYLoginActivity.class.getName(), gate.getComponent().getClassName());
        Robolectric.buildActivity(SYLoginActivity.class, gate).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
