package com.zalrimex.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.SplashActivity;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;

import io.pritatec.rx.RxSharedPreference;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the Robolectric job tests share: the device's start (shop server stand-in, user agent, the manifest's
 * HTTP-inspector provider) and the user's ways through the app (settle, find, tap, await, toasts, started pages, login).
 */
public abstract class JobTestSupport {

    /** The stand-in on a free local port; a device sets http.agent, which the app sends as its User-Agent. */
    @BeforeClass
    public static void startShopServer() {
        if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shopserver.ShopServer.start();
    }

    /** A device creates the manifest's content providers at start; the HTTP inspector (Chuck) needs its own. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(com.readystatesoftware.chuck.internal.data.ChuckContentProvider.class,
                "com.azoya.cecsfn.chuck.provider");
    }

    /**
     * Each test is a new start of the app, but its process-wide loading dialog outlives the test: a page that a
     * previous test left while its request still ran keeps it, and showing it again on a new page then fails.
     */
    @Before
    public void dropThePreviousTestsLoadingDialog() throws Exception {
        Field dialog = io.pritatec.viewmodel.helper.LoadingDialog.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** The splash's remembered answers: terms agreed, welcome pages seen. */
    protected static void startFlags(boolean termsAgreed, boolean welcomeSeen) {
        RxSharedPreference.getInstance().getBoolean("terms_agreed", false).set(termsAgreed);
        RxSharedPreference.getInstance().getBoolean("welcome_page_opened", false).set(welcomeSeen);
    }

    /** Terms agreed on the splash (the welcome pages seen before); returns the intent the splash builds for MainActivity. */
    protected static Intent agreeOnSplash() throws InterruptedException {
        startFlags(false, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(300);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        settle(4500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, its clock moving with real time, for ms milliseconds. */
    protected static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the condition holds, for 30 s at most (the caller asserts). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** One of the app's requests (they answer on the main thread): its first value; an error fails the test. */
    protected static <T> T await(Observable<T> request) throws InterruptedException {
        TestObserver<T> observer = request.test();
        await(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        assertFalse("no answer", observer.values().isEmpty());
        return observer.values().get(0);
    }

    /** The first visible TextView under v showing exactly that text, or null. */
    protected static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the text, as a finger does. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull(text + " is not clickable", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of that type under v (depth first), or null. */
    protected static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the app's latest toast (its own layout's tv_hint), or null. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        return ((TextView) toast.getView().findViewById(com.azoya.cecsfn.R.id.tv_hint)).getText().toString();
    }

    /** The next page the app starts (awaited); fails if none. */
    protected static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page was opened", next);
        return next;
    }

    /** Builds the page the app asked for last, with the intent it built, and lets it settle for ms. */
    protected static Activity openNext(long ms) throws Exception {
        Intent intent = nextStarted();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(ms);
        return activity;
    }

    /** Forgets the pages started so far. */
    protected static void drainStarted() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages opened before this step
        }
    }

    /** Logs in on the login screen's password page (terms box ticked), and waits until the session is logged in. */
    protected static void logIn(String account, String password) throws Exception {
        PasswordLoginViewModel page = openPasswordPage();
        page.account.set(account);
        page.password.set(password);
        page.onLoginClick();
        await(() -> UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** The login screen's password page, the agreement ticked. */
    protected static PasswordLoginViewModel openPasswordPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field field = activity.getViewModel().getClass().getDeclaredField("passwordLoginPage");
        field.setAccessible(true);
        PasswordLoginViewModel page = (PasswordLoginViewModel) field.get(activity.getViewModel());
        page.getViewInterface().getBinding().agreementCheckBox.setChecked(true);
        return page;
    }

    /** The test address in Shanghai that the buy and order tests save. */
    public static com.zalrimex.app.entity.AddressEntity shanghaiAddress() {
        com.zalrimex.app.entity.AddressEntity address = new com.zalrimex.app.entity.AddressEntity();
        address.setName("张三");
        address.setPhone("13912345678");
        address.setCountryCode("CN");
        address.setProvince("上海市");
        address.setCity("上海市");
        address.setDistrict("黄浦区");
        address.setStreet("南京东路1号");
        address.setPostcode("200001");
        address.setIsDefault(1);
        address.setIsValid(1);
        return address;
    }
}
