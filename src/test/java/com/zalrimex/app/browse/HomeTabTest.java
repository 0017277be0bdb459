package com.zalrimex.app.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.activity.SplashActivity;

import io.pritatec.rx.RxSharedPreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J04: the home tab shows the components of /v1/home/index from the server stand-in's seed; a product card opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void server() throws Exception {
        if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shopserver.ShopServer.start();
    }

    @Before
    public void providers() {
        Robolectric.setupContentProvider(com.readystatesoftware.chuck.internal.data.ChuckContentProvider.class,
                "com.azoya.cecsfn.chuck.provider");
    }

    @Test
    public void homeShowsTheSeedsComponentsAndAProductOpensItsDetail() throws Exception {
        // the terms are agreed on the splash as a user does; the welcome page was seen before
        RxSharedPreference.getInstance().getBoolean("terms_agreed", false).set(false);
        RxSharedPreference.getInstance().getBoolean("welcome_page_opened", false).set(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(300);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        settle(4500);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(3000);
        View root = activity.getWindow().getDecorView();
        // the first seed promotion's tip is the first notice; CTitle's text follows the coupons
        assertNotNull(find(root, "美妆满300减30"));
        assertNotNull(find(root, "热卖推荐"));
        // a product card of the first tab (护肤) opens that product's detail
        tap(root, "奥蕾 修护面霜 50ml");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("data"));
    }

    /** Clicks the nearest clickable view around the text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        assertNotNull(text + " is not clickable", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
