package com.zalrimex.app.account;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.azoya.cecsfn.R;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.page.SettingViewModel;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.SYLoginActivity;
import com.zalrimex.app.view.activity.SettingActivity;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24 login gate and password login, and J38 settings (J36 update check, log out), through the login screen's password page and the settings
 * page against the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void startServer() {
        shopserver.ShopServer.start();
        // Android's runtime sets this property on every device; the app sends it as User-Agent.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    }

    /**
     * As on a device, the manifest's HTTP-inspector provider exists before the app runs; then the
     * user agrees to the terms on the splash screen, which initialises the app.
     */
    @Before
    public void agreeTerms() {
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.azoya.cecsfn.chuck.provider");
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * One flow, because a refused password makes the stand-in ask for an image captcha on that
     * session: the seed user logs in, logs out in settings, and a wrong password is then refused.
     */
    @Test
    public void passwordLoginThenLogoutThenWrongPasswordRefused() throws Exception {
        PasswordLoginViewModel page = openPasswordPage();
        page.account.set("13800000001");
        page.password.set("test1234");
        page.onLoginClick();
        await(() -> UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isLoggedIn());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingViewModel settingsPage = (SettingViewModel) settings.getViewModel();
        String upToDate = settings.getString(R.string.str_already_up_to_date);
        settingsPage.onQrCardClick();
        await(() -> upToDate.equals(latestToast()));
        assertEquals(upToDate, latestToast());
        settingsPage.onHeaderClick();
        assertFalse(UserSession.getInstance().isLoggedIn());

        page = openPasswordPage();
        page.account.set("13800000001");
        page.password.set("wrong1234");
        page.onLoginClick();
        await(page::isCaptchaRequired);
        assertTrue(page.isCaptchaRequired());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    /** One-key login's stand-in is not available, so the gate hands over to the app's own login. */
    @Test
    public void loginGateFallsBackToTheLoginScreen() throws Exception {
        UserSession.getInstance().logout();
        UserSession.getInstance().requireLogin(RuntimeEnvironment.getApplication());
        android.content.Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SYLoginActivity.class.getName(), gate.getComponent().getClassName());
        Robolectric.buildActivity(SYLoginActivity.class, gate).setup();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static PasswordLoginViewModel openPasswordPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field field = activity.getViewModel().getClass().getDeclaredField("passwordLoginPage");
        field.setAccessible(true);
        PasswordLoginViewModel page = (PasswordLoginViewModel) field.get(activity.getViewModel());
        page.getViewInterface().getBinding().agreementCheckBox.setChecked(true);
        return page;
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_hint)).getText().toString();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
