/*
 * Drives the app's first launch in Robolectric. Flags set by startFlags decide whether
 * SplashActivity shows the terms dialog, and each test then follows the intents the app starts,
 * building each next activity from its queued intent, through WelcomeActivity to MainActivity.
 * Later tests open MainActivity through startMain, which keeps its ActivityController in a field
 * so a test can run it through pause, stop and restart. Methods run in name order, and t2_ sorts
 * before t2b_ because the underscore's character code is below that of the letter b.
 */
package com.zalrimex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritatec.tab.base.TabLayout;
import com.zalrimex.app.dialog.PairSelectDialog;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.SplashActivity;
import com.zalrimex.app.view.activity.WelcomeActivity;

import io.pritatec.rx.RxSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Terms, splash, welcome and the main shell, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class StartupTest extends JobTestSupport {

    @Test
    public void t1_declineFinishesTheApp() throws Exception {
        // With both flags false the splash must show the terms dialog, which the next lines expect
        // as the latest dialog.
        startFlags(false, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(300);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof PairSelectDialog && terms.isShowing());
        // Declining must finish the splash and leave terms_agreed unset, so the read with default
        // false returns false.
        tap(terms.getWindow().getDecorView(), "拒绝");
        assertTrue(splash.isFinishing());
        assertFalse(RxSharedPreference.getInstance().getBoolean("terms_agreed", false).get());
    }

    @Test
    public void t2_agreeGoesThroughSplashAndWelcomeToMain() throws Exception {
        startFlags(false, false);
        // The controller is kept, not just the activity, so the splash can be driven to destroy
        // once it has handed over to the welcome page.
        org.robolectric.android.controller.ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        settle(300);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        assertTrue(RxSharedPreference.getInstance().getBoolean("terms_agreed", false).get());
        // Waits long enough for the splash countdown to end by itself; t2b covers the skip path,
        // which does not wait.
        settle(4500);
        // getNextStartedActivity takes the oldest intent the application queued, here the one the
        // splash started after agreement.
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        splash.pause().stop().destroy(); // the splash finished, as on a device
        Activity welcomeActivity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        settle(300);
        tap(welcomeActivity.getWindow().getDecorView(), "进入");
        // Entering must persist welcome_page_opened before MainActivity is started.
        assertTrue(RxSharedPreference.getInstance().getBoolean("welcome_page_opened", false).get());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(1500);
        TabLayout tabs = findTabs(mainActivity.getWindow().getDecorView());
        assertNotNull(tabs);
        // Child 0 of the TabLayout is the strip that holds one view per tab, and the shell must
        // have exactly five.
        assertEquals(5, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        // pictures the app loads after the splash has gone still come: a product's share poster
        drainStarted();
        com.zalrimex.app.view.activity.ProductDetailActivity.start(mainActivity, "1001");
        Activity detail = openNext(3000);
        // The share button opens a dialog whose iv_cover gets its bitmap later, so await polls
        // until the drawable is a BitmapDrawable.
        tap(detail.findViewById(com.azoya.cecsfn.R.id.iv_header_share));
        android.widget.ImageView cover = ShadowDialog.getLatestDialog().findViewById(com.azoya.cecsfn.R.id.iv_cover);
        await(() -> cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void t2b_skipDuringTheCountdownGoesOnAtOnce() throws Exception {
        startFlags(false, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(300);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        // Matches by prefix rather than by whole text, so the label is found whatever follows the
        // prefix.
        java.util.function.Predicate<View> skip = v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("跳过 ");
        await(() -> firstSeen(splash.getWindow().getDecorView(), skip, true) != null);
        tap(firstSeen(splash.getWindow().getDecorView(), skip, true));
        // Unlike t2 there is no long settle: the tap alone must finish the splash and queue the
        // welcome intent.
        assertTrue(splash.isFinishing());
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    }

    @Test
    public void t3_laterStartGoesStraightToMain() throws Exception {
        // With both flags true the splash must neither show a dialog nor start the welcome page.
        startFlags(true, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(4500);
        // getLatestDialog is null only if no dialog was shown at all during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void t4_eachTabSwitchesAndShowsItsContentFromTheServer() throws Exception {
        MainActivity main = startMain();
        // the update check asked /v1/app/version: the stand-in's version is the app's, no update dialog
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a guest's cart holds one item; the badge follows the cart count fetched when Main stops
        com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1001", 1).subscribe();
        // Gives the add-to-cart call time to complete before the tabs are walked.
        settle(1000);
        View decor = main.getWindow().getDecorView();
        ViewGroup strip = (ViewGroup) findTabs(decor).getChildAt(0);
        androidx.viewpager.widget.ViewPager pager = first(decor, androidx.viewpager.widget.ViewPager.class);
        // Expected text per tab index. Index 0 is null because tab 0 is already shown and the loop
        // starts at 1, and tab 3 expects the checkout label with count 1, matching the single item
        // added above.
        String[] shows = {null, "护肤", "Aurelle", "去结算(1件)", "点击登录/注册"};
        for (int tab = 1; tab <= 4; tab++) {
            tap(strip.getChildAt(tab));
            settle(1500);
            assertEquals(tab, pager.getCurrentItem());
            // On failure the message lists every visible text on the shown page, each followed by
            // a bar, as texts builds it.
            assertNotNull("tab " + tab + " shows " + shows[tab] + ", not: " + texts(shownPage(pager)), find(shownPage(pager), shows[tab]));
        }
        // Stopping Main triggers the cart-count fetch, and restarting brings the activity back so
        // the badge can be read.
        controller.pause().stop();
        settle(1000);
        controller.restart().start().resume();
        settle(300);
        // Tab 3 is the cart tab here, so it must carry the count 1 while tab 0 carries none.
        assertNotNull("cart badge", find(strip.getChildAt(3), "1"));
        assertEquals(null, find(strip.getChildAt(0), "1"));
    }

    @Test
    public void t5_doubleBackShowsAToastThenFinishes() throws Exception {
        MainActivity main = startMain();
        main.onBackPressed();
        settle(300);
        // The first back press must only show the exit toast, formatted with the app name, and
        // must not finish.
        assertFalse(main.isFinishing());
        assertEquals(main.getString(com.azoya.cecsfn.R.string.str_exit_press_message,
                main.getString(com.allpayx.sdk.R.string.app_name)), latestToast());
        main.onBackPressed();
        // A second press soon after the first must finish the activity.
        settle(500);
        assertTrue(main.isFinishing());
    }

    /**
     * Set by startMain and used by t4 to cycle MainActivity's lifecycle; it stays null in tests
     * that never call startMain.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** Terms agreed on the splash (the welcome pages seen before), then MainActivity from the intent the splash builds. */
    private MainActivity startMain() throws Exception {
        // setup runs create, start and resume on MainActivity built from that intent, and settle
        // follows before the activity is handed back.
        controller = Robolectric.buildActivity(MainActivity.class, agreeOnSplash()).setup();
        settle(1500);
        return controller.get();
    }

    /** The page the pager shows: the child scrolled into view. */
    private static View shownPage(androidx.viewpager.widget.ViewPager pager) {
        // A child whose left edge equals the pager's scrollX is the one in view; the method
        // returns null when none lines up, for example mid-scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /**
     * Concatenates the text of every TextView under v, each followed by a bar, and skips GONE
     * views with all their children. It is used only to explain a failed assertion.
     */
    private static String texts(View v) {
        if (v == null || v.getVisibility() == View.GONE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The bottom tab bar: the TabLayout outside the pages' pager. */
    private static TabLayout findTabs(View v) {
        // Searches depth-first and returns the first TabLayout found. ViewPager subtrees are never
        // entered, so tab layouts inside pages cannot match.
        if (v instanceof TabLayout) return (TabLayout) v;
        if (v instanceof androidx.viewpager.widget.ViewPager) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TabLayout found = findTabs(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
