package com.zalrimex.app;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app from its launcher activity as a device would. After each
 * step it runs the main looper until the screen settles, prints the current activity, open dialogs
 * and the texts on screen with their view id names, and saves a PNG under target/screens/. It
 * reads one action a line from standard input: tap &lt;text or @id or @id#n&gt; (a finger's touch on
 * the view's centre, through its window), tap &lt;x&gt; &lt;y&gt; (a touch at that point of the screen),
 * type @id &lt;text&gt;, ime @id (the keyboard's action key on that field: search, done, go...), back,
 * wait &lt;ms&gt;, shot &lt;name&gt;, allow, photo &lt;file&gt; (puts the picture into the device's gallery),
 * swipe left|right (the pager on screen), swipe up|down (a fling on the biggest view on screen that
 * scrolls, about four fifths of a screen: up shows what is below; down at a list's top pulls its refresh), tree (all views, hidden too, with
 * their bounds on the screen, and which are clickable), quit. The shop server stand-in is started first, on a free local port, and the app's
 * settings point at it. Run by build/start.sh (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> launchIntents = new ArrayList<>();
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    private int shots;
    private android.widget.Toast lastToast;

    @Test
    public void run() throws Exception {
        // What a device has and the JVM lacks: the runtime's user agent, and the manifest's
        // content providers created at start.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        // each window takes the size and place its layout params ask for (gravity, x/y, a popup's anchor), as on a device
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        System.out.println("shop server stand-in: " + shopserver.ShopServer.start());
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                try {
                    Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                } catch (RuntimeException notAtStart) {
                    // a provider that needs more than its manifest entry (FileProvider) starts when used
                }
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.isEmpty() ? "com.zalrimex.app.view.activity.SplashActivity" : found.get(0).activityInfo.name;
        launch(new Intent(launcher).setClassName(app, name));
        settle(1500);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        if (line.matches("tap\\s+\\d+\\s+\\d+")) {
                            tapAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                        } else {
                            tap(line.substring(4).trim());
                        }
                        break;
                    case "photo":
                        File photo = new File(line.substring(6).trim());
                        if (!photo.isAbsolute()) photo = new File(System.getProperty("start.dir", "."), photo.getPath());
                        if (!photo.isFile()) throw new java.io.FileNotFoundException(photo.getPath());
                        JobTestSupport.addPhoto(photo);
                        System.out.println("(in the gallery: " + photo + ")");
                        break;
                    case "type":
                        type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "ime":
                        ime(words[1]);
                        break;
                    case "back":
                        back();
                        break;
                    case "wait":
                        settle(Long.parseLong(words[1]));
                        break;
                    case "shot":
                        shot(words.length > 1 ? words[1] : "shot");
                        continue;
                    case "allow": // the user allows the app's permissions (Android's permission dialog or settings)
                        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                                        RuntimeEnvironment.getApplication().getPackageName(),
                                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
                        // the page that asked hears the answer, as from Android's permission dialog
                        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
                        if (asked != null && asked != answered) {
                            answered = asked;
                            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                                    new int[asked.requestedPermissions.length]);
                        }
                        break;
                    case "swipe":
                        if (words.length > 1 && (words[1].equals("up") || words[1].equals("down"))) {
                            scroll(words[1].equals("up") ? 1 : -1);
                        } else {
                            swipe(words.length > 1 && words[1].equals("right") ? -1 : 1,
                                    words.length > 2 ? java.util.Arrays.stream(words[2].trim().split("\\s+")).mapToInt(Integer::parseInt).toArray() : null);
                        }
                        break;
                    case "tree":
                        for (View window : windows()) tree(window, "");
                        continue;
                    default:
                        System.out.println("unknown action: " + words[0]);
                        continue;
                }
            } catch (Throwable e) {
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
            settle(800);
            show();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // as on a device, the extras cross a Parcel: the page gets copies, not the objects of the page that started it
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(cls.getClassLoader());
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, delivered);
        stack.add(controller);
        launchIntents.add(intent);
        controller.setup();
    }

    /** Runs the main looper, with its clock following the wall clock, for at least ms. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        String before = null;
        long stableSince = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            JobTestSupport.frame();
            Thread.sleep(25);
            followActivities();
            String now = screenText();
            if (!now.equals(before)) {
                before = now;
                stableSince = System.currentTimeMillis();
            }
            long t = System.currentTimeMillis();
            if (t >= end && t - stableSince > 500) return;
            if (t > end + 10000) return;
        }
    }

    /** Starts the activities the app asked for, and closes the ones that finished. */
    private void followActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(next, 0);
                if (found.isEmpty()) {
                    System.out.println("(outside the app: " + next + ")");
                    pickFromGallery(next);
                    continue;
                }
                next.setClassName(app, found.get(0).activityInfo.name);
            }
            launch(next);
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
                launchIntents.remove(i);
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Intent doneIntent = launchIntents.remove(launchIntents.size() - 1);
            Activity finished = done.get();
            done.pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
            ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
            try {
                shadowOf(previous.get()).receiveResult(doneIntent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without startActivityForResult: no result to hand back
            }
            previous.restart().start().resume();
        }
    }

    /** The device's gallery app, asked for a picture: the user picks the newest one put there with `photo`. */
    private void pickFromGallery(Intent pick) {
        boolean image = pick.getType() != null && pick.getType().startsWith("image/")
                || pick.getData() != null && pick.getData().toString().contains("images");
        if (!image || !(Intent.ACTION_PICK.equals(pick.getAction()) || Intent.ACTION_GET_CONTENT.equals(pick.getAction()))
                || JobTestSupport.Gallery.photos.isEmpty() || top() == null) return;
        android.net.Uri picked = android.content.ContentUris.withAppendedId(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobTestSupport.Gallery.photos.size());
        System.out.println("(the gallery: picked " + JobTestSupport.Gallery.photos.get(0) + ")");
        shadowOf(top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> out = new ArrayList<>();
        for (Object v : (List<?>) views.get(instance)) {
            View view = (View) v;
            // the top activity covers every window of those under it (their pages, dialogs and popups), and a closed one's are gone
            Activity owner = owner(view);
            if (view.isShown() && (owner == null || owner == top())) out.add(view);
        }
        // the page's own window lies under its dialogs, even when a dialog was shown before the page's window came
        out.sort(java.util.Comparator.comparing(v -> !(v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                || ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
        return out;
    }

    /** The activity a window belongs to: its page's, or the one its dialog or popup was made with. */
    private static Activity owner(View window) {
        View content = window instanceof ViewGroup && ((ViewGroup) window).getChildCount() > 0 ? ((ViewGroup) window).getChildAt(0) : window;
        for (View v : new View[] {window, content}) {
            for (android.content.Context c = v.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) return (Activity) c;
            }
        }
        return null;
    }

    private String screenText() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (View window : windows()) collectTexts(window, sb, "  ");
        return sb.toString();
    }

    /** A finger's swipe across a pager (left shows the next page, right the one before): the one under the point, when
     *  given (the innermost there), else the first on screen. */
    private void swipe(int step, int[] at) throws Exception {
        for (View window : windows()) {
            int[] place = new int[2];
            window.getLocationOnScreen(place); // the point in the window's own coordinates
            androidx.viewpager.widget.ViewPager pager = pagerOnScreen(window, at == null ? null : new int[] {at[0] - place[0], at[1] - place[1]});
            if (pager != null) {
                pager.setCurrentItem(pager.getCurrentItem() + step, false);
                System.out.println("(" + idName(pager) + " on page " + (pager.getCurrentItem() + 1) + " of "
                        + (pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()) + ")");
                return;
            }
        }
        System.out.println("no pager on screen");
    }

    /** A finger's swipe up (1) or down (-1) on the biggest view on screen that scrolls that way, in the top window
     *  that has one (a dialog over the page first): JobTestSupport.scroll; down at a list's top pulls the page's
     *  refresh layout (JobTestSupport.pull). */
    private void scroll(int direction) throws Exception {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View scrolled = JobTestSupport.scroll(windows.get(i), direction);
            View pulled = scrolled == null && direction < 0 ? JobTestSupport.pull(windows.get(i)) : null;
            if (scrolled != null || pulled != null) {
                View v = scrolled != null ? scrolled : pulled;
                System.out.println("(" + (scrolled != null ? "scrolls " : "pulls ") + v.getClass().getSimpleName() + " " + idName(v)
                        + (scrolled != null ? ")" : " at its top: the page refreshes)"));
                return;
            }
        }
        System.out.println("nothing on screen scrolls " + (direction > 0 ? "up" : "down"));
    }

    private static androidx.viewpager.widget.ViewPager pagerOnScreen(View v, int[] at) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!onScreen(v) || (at != null && (!v.getGlobalVisibleRect(shown) || !shown.contains(at[0], at[1])))) return null;
        boolean pager = v instanceof androidx.viewpager.widget.ViewPager;
        if (pager && at == null) return (androidx.viewpager.widget.ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = pagerOnScreen(((ViewGroup) v).getChildAt(i), at);
                if (found != null) return found;
            }
        }
        return pager ? (androidx.viewpager.widget.ViewPager) v : null;
    }

    /** Shown to a person: visible, with a size, and at least partly inside the window (not a pager's other page). */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private void collectTexts(View v, StringBuilder sb, String indent) {
        if (!onScreen(v)) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if ((text != null && text.length() > 0) || v instanceof EditText) {
                sb.append(indent).append(idName(v)).append(' ').append(text);
                if (v instanceof EditText && hint != null) sb.append("  (hint: ").append(hint).append(')');
                sb.append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), sb, indent);
        }
    }

    private static void toastTexts(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) toastTexts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Every view of a window, hidden ones too: class, id, visibility, size, bounds on the screen, text. */
    private void tree(View v, String indent) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName()).append(' ').append(idName(v))
                .append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight())
                .append(" [").append(at[0]).append(',').append(at[1]).append("][").append(at[0] + v.getWidth()).append(',')
                .append(at[1] + v.getHeight()).append(']').append(v.isClickable() ? " clickable" : "");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return "[" + v.getClass().getSimpleName() + "]";
        try {
            return "@" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "[" + v.getClass().getSimpleName() + "]";
        }
    }

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    private void show() throws Exception {
        Activity top = top();
        StringBuilder sb = new StringBuilder("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        List<View> windows = windows();
        for (View window : windows) {
            if (top != null && window == top.getWindow().getDecorView()) continue;
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            sb.append("  window: ").append(window.getClass().getSimpleName()).append(" at ").append(at[0]).append(',').append(at[1])
                    .append(' ').append(window.getWidth()).append('x').append(window.getHeight())
                    .append(" ").append(window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                            ? ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).getTitle() : "").append('\n');
        }
        String text = screenText();
        sb.append(text);
        // pictures without text that share an id (the bottom tabs' @iv_icon): tap @id#n
        java.util.Map<String, Integer> pictures = new java.util.TreeMap<>();
        for (View window : windows) countPictures(window, pictures);
        for (java.util.Map.Entry<String, Integer> e : pictures.entrySet()) {
            if (e.getValue() > 1) sb.append("  ").append(e.getKey()).append(" x").append(e.getValue()).append(" (tap ").append(e.getKey()).append("#n)\n");
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            StringBuilder toastText = new StringBuilder();
            if (toast.getView() != null) toastTexts(toast.getView(), toastText); // a toast's view is never laid out here
            sb.append("  toast: ").append(toastText.length() > 0 ? toastText.toString().trim()
                    : org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(sb);
        shot("screen");
    }

    private void shot(String name) throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) return;
        View base = windows.get(0);
        int w = Math.max(1, base.getRootView().getWidth()), h = Math.max(1, base.getRootView().getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            android.view.WindowManager.LayoutParams params = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? (android.view.WindowManager.LayoutParams) window.getLayoutParams() : null;
            // a window that dims what lies behind it, as a device does
            if (params != null && (params.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        screens.mkdirs();
        File file = new File(screens, String.format("%03d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }

    /** The view with that id name, or the text: a whole-text match first, then a part. @id#n is
     *  the n-th view (from 1, in screen order) with that id, e.g. @iv_icon#3 for the third tab. */
    private View find(String what) throws Exception {
        List<View> windows = windows();
        // a dialog over the page keeps the touches: what lies under it can't be tapped
        for (int i = windows.size() - 1; i > 0; i--) if (modal(windows.get(i))) {
            windows = windows.subList(i, windows.size());
            break;
        }
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(@.+)#(\\d+)").matcher(what);
        if (nth.matches()) {
            List<View> all = new ArrayList<>();
            for (View window : windows) collect(window, nth.group(1), all);
            int n = Integer.parseInt(nth.group(2));
            return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
        }
        // several matches: the first on the screen in reading order, else the first partly on it (JobTestSupport.firstSeen)
        for (boolean whole : new boolean[] {true, false}) {
            java.util.function.Predicate<View> match = v -> what.startsWith("@") ? idName(v).equals(what) : v instanceof TextView
                    && (whole ? ((TextView) v).getText().toString().trim().equals(what) : ((TextView) v).getText().toString().contains(what));
            for (int i = windows.size() - 1; i >= 0; i--) {
                View v = JobTestSupport.firstSeen(windows.get(i), match, true);
                if (v == null) v = JobTestSupport.firstSeen(windows.get(i), match.and(StartHost::onScreen), false);
                if (v != null) return v;
            }
        }
        return null;
    }

    private void countPictures(View v, java.util.Map<String, Integer> out) {
        if (!onScreen(v)) return;
        if (v instanceof android.widget.ImageView && v.getId() != View.NO_ID) out.merge(idName(v), 1, Integer::sum);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) countPictures(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void collect(View v, String id, List<View> out) {
        if (!onScreen(v)) return;
        if (idName(v).equals(id)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** A finger's touch on the centre of the view that shows the text (or has the id), through its window. */
    private void tap(String what) throws Exception {
        View v = find(what);
        if (v == null) {
            System.out.println("! nothing shows " + what);
            return;
        }
        JobTestSupport.tap(v);
    }

    /** A finger's touch at a point of the screen: the top window there takes it, or a dialog over the page that
     *  keeps the touches outside it (as Android's touch-modal windows do). */
    private void tapAt(int x, int y) throws Exception {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            boolean inside = x >= at[0] && y >= at[1] && x < at[0] + window.getWidth() && y < at[1] + window.getHeight();
            if (inside || modal(window)) {
                JobTestSupport.touch(window, x - at[0], y - at[1]);
                return;
            }
        }
        System.out.println("! no window at " + x + "," + y);
    }

    private static boolean modal(View window) {
        int flags = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                ? ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags : 0;
        return (flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0;
    }

    private void type(String id, String text) throws Exception {
        View v = find(id);
        if (!(v instanceof TextView)) {
            System.out.println("! no text field " + id);
            return;
        }
        JobTestSupport.type(v, text);
    }

    /** The keyboard's action key on a text field: its editor action, as its imeOptions name it. */
    private void ime(String id) throws Exception {
        View v = find(id);
        if (!(v instanceof TextView)) {
            System.out.println("! no text field " + id);
            return;
        }
        JobTestSupport.ime(v);
    }

    /** The device's back key, pressed and let go on the top window that takes keys (a focusable popup or a dialog closes;
     *  on the page's own window it reaches the activity's back handling), else the activity's back handling. */
    private void back() throws Exception {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            android.view.ViewGroup.LayoutParams params = windows.get(i).getLayoutParams();
            if (params instanceof android.view.WindowManager.LayoutParams
                    && (((android.view.WindowManager.LayoutParams) params).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            if (JobTestSupport.key(windows.get(i), android.view.KeyEvent.KEYCODE_BACK)) return;
            break;
        }
        Activity top = top();
        if (top != null) top.onBackPressed();
    }
}
