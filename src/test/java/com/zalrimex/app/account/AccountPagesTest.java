package com.zalrimex.app.account;

import android.app.Application;
import android.os.Looper;

import com.zalrimex.app.api.client.UserApi;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.page.MessageCenterViewModel;
import com.zalrimex.app.page.UserInfoViewModel;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.SYLoginActivity;
import com.zalrimex.app.view.activity.SettingActivity;
import com.zalrimex.app.view.activity.MessageCenterActivity;
import com.zalrimex.app.view.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J29 message centre, J28 profile edit and J35 in-app links for the seed user, signed in with an
 * SMS code from the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    private static final String PHONE = "13800000001";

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

    @Test
    public void messageCentreShowsTheSeedUsersMessages() throws Exception {
        signIn();
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageCenterViewModel vm = (MessageCenterViewModel) activity.getViewModel();
        await(() -> !vm.loading.get());
        assertTrue(vm.systemMessage.get() != null || vm.orderMessage.get() != null || vm.promotionMessage.get() != null);
    }

    @Test
    public void profileNicknameIsSaved() throws Exception {
        signIn();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoViewModel vm = (UserInfoViewModel) activity.getViewModel();
        await(() -> vm.userInfo.get() != null);
        ((android.widget.TextView) activity.findViewById(com.azoya.cecsfn.R.id.et_nickname)).setText("测试昵称");
        click(activity, activity.getString(com.azoya.cecsfn.R.string.str_save));
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        AtomicReference<String> nickname = new AtomicReference<>();
        UserSession.getInstance().fetchUserIndex().subscribe(r -> nickname.set(r.getResult().nickname));
        await(() -> nickname.get() != null);
        assertEquals("测试昵称", nickname.get());
    }

    @Test
    public void linkOpensItsPageBehindTheLoginGate() throws Exception {
        UserSession.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        PageRouter.openLink(page, "type=user_info");
        assertEquals(SYLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        signIn();
        PageRouter.openLink(page, "type=user_info");
        assertEquals(UserInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** SMS-code sign-in through the app's API and session, as LoginSmsCodeViewModel does it. */
    private static void signIn() throws Exception {
        AtomicReference<Object> step = new AtomicReference<>();
        UserApi.getInstance().sendSmsCode(PHONE, 1).subscribe(step::set, Throwable::printStackTrace);
        await(() -> step.get() != null);
        String code = shopserver.ShopServer.lastCode(PHONE);
        assertNotNull(code);
        UserApi.getInstance().loginByPhone2(PHONE, code)
                .flatMap(r -> UserSession.getInstance().fetchUserIndex())
                .subscribe(r -> { }, Throwable::printStackTrace);
        await(() -> UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** Clicks the nearest clickable view around the text, as a tap does. */
    private static void click(android.app.Activity activity, String text) {
        android.view.View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
