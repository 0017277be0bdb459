package io.pritatec.vmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.CollectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.pritatec.library.ui.widget.refresh.WrapSmartRefreshLayout;
import io.pritatec.rx.RxSharedPreference;

/**
 * The framework's refreshing and paging list (HFSRecyclerViewModel in include_hf_swipe_recycler)
 * on a real page: the favourites list (CollectListVModel, 20 a page) of a user who has favourited
 * the seed's 23 products, loaded from the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingListTest extends JobTestSupport {

    @Test
    public void favouritesListLoadsTheNextPageOnLoadMoreAndPageOneOnRefresh() throws Exception {
        RxSharedPreference.getInstance().getBoolean("terms_agreed", false).set(true);
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        signInAndFavouriteProducts1001To1023();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CollectListActivity.start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(CollectListActivity.class, intent).setup().get();
        RecyclerView list = null;
        for (int k = 0; k < 200 && (list == null || list.getAdapter().getItemCount() == 0); k++) {
            settle(25);
            list = shownList(activity.getWindow().getDecorView());
        }
        assertNotNull("no list laid out", list);
        WrapSmartRefreshLayout refresh = (WrapSmartRefreshLayout) list.getParent();

        // page 1: the 20 latest favourites, newest first, bound in the laid-out list
        assertEquals(20, list.getAdapter().getItemCount());
        assertNotNull(find(list, "恒雾 黄金面膜 5片"));

        // the refresh layout's load-more (as at the end of the list) asks for page 2
        assertTrue(refresh.autoLoadMore());
        waitForCount(list, 20, false);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
        assertNotNull("page 2 not bound", find(list, "奥蕾 修护面霜 50ml"));
        assertTrue(list.getAdapter().getItemCount() > 23);
        assertFalse("load-more stays on after the last page", refresh.autoLoadMore());

        // pull to refresh reloads page 1 only
        list.scrollToPosition(0);
        settle(300);
        assertTrue(refresh.autoRefresh());
        waitForCount(list, 20, true);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** Signs in through the app's API on the app's own token and favourites each seed product as its detail page does. */
    private static void signInAndFavouriteProducts1001To1023() throws Exception {
        // the app's start (its promotion-channel request) fetches the guest token; a second fetch beside it could replace
        // the session that signs in below
        await(() -> !android.text.TextUtils.isEmpty(UserSession.getInstance().getToken()));
        await(UserApi.getInstance().loginByPassword("13800000001", "test1234", ""));
        UserSession.getInstance().saveUserInfo(await(UserSession.getInstance().fetchUserIndex()).getResult());
        assertTrue(UserSession.getInstance().isLoggedIn());
        for (int id = 1001; id <= 1023; id++) {
            assertNotNull(await(ProductApi.getInstance().addFavorite(String.valueOf(id))));
        }
    }

    private static void waitForCount(RecyclerView list, int count, boolean equal) throws InterruptedException {
        for (int k = 0; k < 200 && (list.getAdapter().getItemCount() == count) != equal; k++) settle(25);
        settle(300);
    }

    /** The framework list (a RecyclerView directly in a WrapSmartRefreshLayout) that is laid out. */
    private static RecyclerView shownList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && v.getParent() instanceof WrapSmartRefreshLayout && v.getHeight() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
