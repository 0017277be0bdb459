package com.zalrimex.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.SplashActivity;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;

import io.pritatec.rx.RxSharedPreference;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        // each window takes the size and place its layout params ask for (gravity, x/y, a popup's anchor), as on a device
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        shopserver.ShopServer.start();
    }

    /**
     * A device creates the manifest's content providers at start; the HTTP inspector (Chuck) needs its own.
     * The API singletons outlive each test's app here, so calls go through the interceptors of several apps at once,
     * whose notifications share one unguarded buffer (a call then fails on a null entry): as when the inspector's own
     * page is open, it keeps the calls and shows no notification.
     */
    @Before
    public void createProviders() throws Exception {
        Robolectric.setupContentProvider(com.readystatesoftware.chuck.internal.data.ChuckContentProvider.class,
                "com.azoya.cecsfn.chuck.provider");
        Field foreground = com.readystatesoftware.chuck.internal.ui.BaseChuckActivity.class.getDeclaredField("inForeground");
        foreground.setAccessible(true);
        foreground.set(null, true);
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
        // as long on the app's clock as on the wall's, however slow the machine runs the frames
        long end = System.currentTimeMillis() + ms;
        for (long passed = 0; passed < ms || System.currentTimeMillis() < end; passed += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            frame();
            Thread.sleep(25);
        }
    }

    /** The text in the topmost window (dialogs included) that shows it. */
    protected static View findAnywhere(String text) {
        List<?> windows;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            windows = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find((View) windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** One frame of the screen: every shown window draws, which moves what animates as it draws (a pager's scroll). */
    static void frame() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                View window = (View) v;
                if (!window.isShown() || window.getWidth() == 0 || window.getHeight() == 0) continue;
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a scanner reads from the QR code the view shows (the view drawn on white). */
    protected static String qrText(View v) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(android.graphics.Color.WHITE);
        v.draw(canvas);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Runs the main looper until the condition holds, for 30 s at most (the caller asserts). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            frame();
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

    /** The last clickable view under v (the title bar's right-hand icon). */
    protected static View lastClickable(View v) {
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = lastClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return v.isClickable() ? v : null;
    }

    /**
     * The first TextView under root, in reading order, that a user sees showing exactly that text (shown, with a size, on the screen), or
     * null; the page is scrolled to it as a finger does, or (a list row not made yet) up until it shows or nothing
     * scrolls further, then back down.
     */
    protected static View find(View root, String text) {
        java.util.function.Predicate<View> shows = v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
        View found = firstSeen(root, shows, true);
        View offScreen = found == null ? firstSeen(root, shows, false) : null;
        if (offScreen != null && reach(offScreen)) return offScreen;
        for (int direction = 1; direction >= -1 && found == null; direction -= 2) {
            String before = scrolled(root);
            for (int flings = 0; found == null && flings < 12 && scroll(root, direction) != null; flings++) {
                shadowOf(Looper.getMainLooper()).idle();
                found = firstSeen(root, shows, true);
                String after = scrolled(root);
                if (after.equals(before)) break; // the page is at its end that way
                before = after;
            }
        }
        return found;
    }

    /** Where everything under v that scrolls stands: what a fling changes. */
    private static String scrolled(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            sb.append(((androidx.recyclerview.widget.RecyclerView) v).computeVerticalScrollOffset()).append(',');
        }
        if (v.getScrollY() != 0 || v.getTop() != 0) sb.append(v.getScrollY()).append(':').append(v.getTop()).append(',');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(scrolled(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Of the views under root that match, the first a user reads (top to bottom, then left to right), one that takes
     * taps itself (a button, not a title with the same text in a clickable bar) before one that doesn't: on
     * the screen (its centre), or (onScreen false) shown and sized anywhere a scroll brings it; one off across (another
     * page of a pager) is passed over.
     */
    static View firstSeen(View root, java.util.function.Predicate<View> match, boolean onScreen) {
        List<View> found = new ArrayList<>();
        matches(root, match, onScreen, found);
        found.sort(java.util.Comparator.comparing((View v) -> !v.isClickable()).thenComparingInt(v -> screenAt(v)[1]).thenComparingInt(v -> screenAt(v)[0]));
        return found.isEmpty() ? null : found.get(0);
    }

    private static void matches(View v, java.util.function.Predicate<View> match, boolean onScreen, List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        int across = screenAt(v)[0] + v.getWidth() / 2;
        if (match.test(v) && (onScreen ? onScreen(v) : v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && across >= 0 && across < v.getRootView().getWidth())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) matches(((ViewGroup) v).getChildAt(i), match, onScreen, out);
        }
    }

    private static int[] screenAt(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    /** Touches the view that shows the text, as a finger does. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view on the screen shows " + text, v);
        tap(v);
    }

    /** Touches the centre of v through its window (a down and an up event); fails when a user can't reach v. */
    protected static void tap(View v) {
        assertNotNull("no such view", v);
        assertTrue(v + " is not on the screen", reach(v));
        int[] at = new int[2], was = new int[2];
        v.getLocationInWindow(at);
        // a finger taps what has come to rest: a pager's page still sliding in would take the touch itself
        for (int frames = 0; frames < 40 && (frames == 0 || at[0] != was[0] || at[1] != was[1]); frames++) {
            was[0] = at[0];
            was[1] = at[1];
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            frame();
            v.getLocationInWindow(at);
        }
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** A finger's tap at a point of a window (in its own coordinates). */
    static void touch(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A key of the device (the back key) pressed and let go on a window, as Android sends it to the focused one;
     *  true when the window took it. */
    static boolean key(View window, int code) {
        long now = SystemClock.uptimeMillis();
        boolean taken = window.dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, code, 0));
        taken |= window.dispatchKeyEvent(new android.view.KeyEvent(now, now + 60, android.view.KeyEvent.ACTION_UP, code, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** Types into a text field a user can reach: a tap on it, then the text. */
    protected static void type(View field, String text) {
        tap(field);
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The keyboard's action key on a text field a user can reach: its editor action, as its imeOptions name it. */
    protected static void ime(View field) {
        assertTrue(field + " is not on the screen", reach(field));
        int action = ((TextView) field).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) field).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shown to a person: visible up to its window, with a size, and its centre inside what the window shows of it. */
    static boolean onScreen(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
        Rect seen = new Rect();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getGlobalVisibleRect(seen) && seen.contains(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    /**
     * Brings v's centre onto the screen as a finger does: drags the nearest view around it that scrolls (or the page)
     * until v shows; false when a user can't reach it (hidden, no size, or nothing scrolls it into view).
     */
    static boolean reach(View v) {
        for (int drags = 0; drags < 12 && !onScreen(v); drags++) {
            if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int centre = at[1] + v.getHeight() / 2;
            View scroller = v.getParent() instanceof View ? (View) v.getParent() : null;
            while (scroller != null && !scroller.canScrollVertically(1) && !scroller.canScrollVertically(-1)) {
                scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
            }
            Rect seen = new Rect(0, 0, v.getRootView().getWidth(), v.getRootView().getHeight());
            if (scroller != null) scroller.getGlobalVisibleRect(seen);
            int dy = centre - seen.centerY();
            if (scroller != null && scroller.canScrollVertically(Integer.signum(dy))) {
                drag(scroller, dy);
            } else if (scroll(v.getRootView(), Integer.signum(dy)) == null) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return onScreen(v);
    }

    /** Scrolls the biggest view on the screen under root that scrolls that way, up (1) or down (-1), by about four
     *  fifths of the screen, as a fling does, or else the body under a collapsing header on the screen that still moves
     *  that way; returns it, or null when nothing on the screen scrolls that way. */
    static View scroll(View root, int direction) {
        View best = biggest(root, direction, true);
        if (best == null) best = biggest(root, direction, false);
        if (best != null) drag(best, direction * root.getRootView().getHeight() * 4 / 5);
        // no list under a collapsing header that can still move: the finger on the header moves it (its behaviour's drag)
        List<View> headers = best == null ? headers(root, direction, new ArrayList<>()) : new ArrayList<>();
        Rect seen = new Rect();
        if (!headers.isEmpty() && headers.get(0).getGlobalVisibleRect(seen)) {
            int top = headers.get(0).getTop();
            fingerDrag(root.getRootView(), seen.centerX(), seen.centerY(), -direction * root.getRootView().getHeight() / 2);
            if (headers.get(0).getTop() != top) best = headers.get(0);
        }
        return best;
    }

    /** A finger's pull down on the biggest list on the screen that is at its top: the list hands the drag on to the
     *  page's refresh layout (nested scrolling), which refreshes the page as a pull does; returns the list, or null
     *  when nothing on the screen moves (no refresh layout around it). */
    protected static View pull(View root) {
        List<View> found = new ArrayList<>();
        scrollables(root, 0, found);
        View list = null;
        int bestArea = 0;
        Rect seen = new Rect();
        for (View candidate : found) {
            if (candidate.canScrollVertically(-1) || !candidate.getGlobalVisibleRect(seen)) continue;
            if (seen.width() * seen.height() > bestArea) {
                list = candidate;
                bestArea = seen.width() * seen.height();
            }
        }
        if (list == null) return null;
        int[] before = screenAt(list);
        drag(list, -root.getRootView().getHeight() * 4 / 5);
        // a refresh layout around a page that keeps its nested scrolls (a collapsing header's) takes the finger's touches
        if (screenAt(list)[1] == before[1] && list.getGlobalVisibleRect(seen)) fingerDrag(list.getRootView(), seen.centerX(), seen.centerY(), root.getRootView().getHeight() / 2);
        return screenAt(list)[1] != before[1] ? list : null;
    }

    /** A finger put down at a point of a window (its own coordinates), moved by dy in small steps and lifted. */
    static void fingerDrag(View window, float x, float y, int dy) {
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now + step * 16, action, x, y + dy * Math.min(step, 10) / 10f, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A finger's drag on v by dy (up is positive: it shows what is below); the part a collapsing header over it
     *  takes (nested scrolling) goes to that header first. */
    static void drag(View v, int dy) {
        int[] consumed = new int[2];
        v.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        v.dispatchNestedPreScroll(0, dy, consumed, null);
        int left = dy - consumed[1], before = v.getScrollY();
        v.scrollBy(0, left);
        // a list hands what it could not take on by itself; another view's rest goes to the header here
        if (!(v instanceof androidx.recyclerview.widget.RecyclerView)) {
            int took = v.getScrollY() - before;
            v.dispatchNestedScroll(0, took, 0, left - took, null);
        }
        v.stopNestedScroll();
    }

    /** The biggest view under v that can scroll that way, by its area on the screen, or (onScreen false) the
     *  biggest list of the page body under a collapsing header on the screen that can still move that way (a finger
     *  on the header or the body moves it; a tall header can hold the body below the screen). */
    static View biggest(View v, int direction, boolean onScreen) {
        List<View> found = new ArrayList<>();
        if (onScreen) {
            scrollables(v, direction, found);
        } else {
            for (View header : headers(v, direction, new ArrayList<>())) {
                ViewGroup coordinator = (ViewGroup) header.getParent();
                for (int i = 0; i < coordinator.getChildCount(); i++) {
                    if (coordinator.getChildAt(i) != header) matches(coordinator.getChildAt(i), JobTestSupport::isList, false, found);
                }
            }
        }
        View best = null;
        int bestArea = 0;
        Rect seen = new Rect();
        for (View candidate : found) {
            int area = !onScreen ? candidate.getWidth() * candidate.getHeight()
                    : candidate.getGlobalVisibleRect(seen) ? seen.width() * seen.height() : 0;
            if (area > bestArea) {
                best = candidate;
                bestArea = area;
            }
        }
        return best;
    }

    /** The views on the screen under v that scroll that way, up (1) or down (-1), or (0) the lists there. */
    private static void scrollables(View v, int direction, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) return;
        // a page or list, not a label whose text overflows it
        if (!(v instanceof TextView) && (direction == 0 ? isList(v) : v.canScrollVertically(direction))) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollables(((ViewGroup) v).getChildAt(i), direction, out);
        }
    }

    /** A list or scrolling page that hands the drags it can't take on to the views around it (nested scrolling). */
    private static boolean isList(View v) {
        return v instanceof androidx.core.view.ScrollingView && v.isNestedScrollingEnabled();
    }

    /** The collapsing headers of the pages on the screen under v that can still move that way (up collapses, down
     *  opens one that may be wholly collapsed off the screen). */
    private static List<View> headers(View v, int direction, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof com.google.android.material.appbar.AppBarLayout
                && v.getParent() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout
                && (direction > 0 ? v.getTop() > -((com.google.android.material.appbar.AppBarLayout) v).getTotalScrollRange() : v.getTop() < 0)) {
            out.add(v);
        }
        if (v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) return out;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) headers(((ViewGroup) v).getChildAt(i), direction, out);
        }
        return out;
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

    /** Builds the page the app asked for last, with the intent it built (across a Parcel, as on a device), and lets it settle for ms. */
    protected static Activity openNext(long ms) throws Exception {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        nextStarted().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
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
        UserSession.getInstance().logout(); // the user an earlier test left signed in
        View page = openPasswordPage().getViewInterface().getBinding().getRoot();
        type(page.findViewById(com.azoya.cecsfn.R.id.et_account), account);
        type(page.findViewById(com.azoya.cecsfn.R.id.et_password), password);
        tap(page, "登录");
        await(() -> UserSession.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /** The login screen's password page, reached by its tab, the agreement ticked. */
    protected static PasswordLoginViewModel openPasswordPage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(300);
        tap(activity.getWindow().getDecorView(), "密码登录");
        settle(500);
        Field field = activity.getViewModel().getClass().getDeclaredField("passwordLoginPage");
        field.setAccessible(true);
        PasswordLoginViewModel page = (PasswordLoginViewModel) field.get(activity.getViewModel());
        tap(page.getViewInterface().getBinding().agreementCheckBox);
        return page;
    }

    /** Puts a picture into the device's gallery (Android's media store), where the app's photo picker finds it. */
    public static void addPhoto(File photo) {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY); // each test's device has its own media store
        Gallery.photos.add(0, photo.getAbsoluteFile());
    }

    /** The user picks a photo for a card of the page: the card, 从相册选择, and the device's gallery hands back a picture put there. */
    protected static void pickPhoto(Activity page, View card) throws Exception {
        File photo = File.createTempFile("idcard", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addPhoto(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(card);
        tap(findAnywhere(page.getString(com.azoya.cecsfn.R.string.str_pick_from_album)));
        Intent pick = nextStarted();
        assertTrue(Intent.ACTION_PICK.equals(pick.getAction()));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Gallery.photos.size())));
        settle(500);
    }

    /** The device's media store as the app reads it: the pictures put in the gallery, newest first, in their folders. */
    public static class Gallery extends ContentProvider {
        static final List<File> photos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                File photo = photos.get(i);
                String bucket = String.valueOf(photo.getParent().hashCode()), id = String.valueOf(photos.size() - i);
                String wanted = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment()
                        : selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : null;
                if (wanted != null && !wanted.equals(selection != null && selection.contains("bucket") ? bucket : id)) continue;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case MediaStore.Images.Media._ID: row[c] = id; break;
                        case MediaStore.Images.Media.BUCKET_ID: row[c] = bucket; break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[c] = photo.getParentFile().getName(); break;
                        case MediaStore.Images.Media.DATA: row[c] = photo.getPath(); break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[c] = photo.getName(); break;
                        case MediaStore.Images.Media.SIZE: row[c] = photo.length(); break;
                        default: row[c] = photo.lastModified(); // the dates
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/*"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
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
