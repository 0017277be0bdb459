package com.zalrimex.app.orders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.zalrimex.app.item.RoundTableItemViewModel;
import com.zalrimex.app.page.RoundTableViewModel;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.RoundTableListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: the round-table list page loads the posts from the shop server stand-in into its rows. */
@RunWith(RobolectricTestRunner.class)
public class RoundTableJobTest {

    @BeforeClass
    public static void startServer() {
        shopserver.ShopServer.start();
        // Android's runtime sets this property on every device; the app sends it as User-Agent.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    }

    /** As after the user agrees to the terms on the splash screen, which initialises the app. */
    @Before
    public void agreeTerms() {
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.azoya.cecsfn.chuck.provider");
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listLoadsTheSeedPosts() throws Exception {
        RoundTableListActivity activity = Robolectric.buildActivity(RoundTableListActivity.class).setup().get();
        RoundTableViewModel page = (RoundTableViewModel) activity.getViewModel();
        long end = System.currentTimeMillis() + 15000;
        while (titles(page).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One row per post, as /v1/blog/list returns them.
        assertTrue(titles(page).toString(), titles(page).contains("秋冬护肤指南"));
    }

    private static List<String> titles(RoundTableViewModel page) {
        List<String> titles = new ArrayList<>();
        for (Object item : page.getAdapter().getItems()) {
            if (item instanceof RoundTableItemViewModel) titles.add(((RoundTableItemViewModel) item).table.get().getTitle());
        }
        return titles;
    }
}
