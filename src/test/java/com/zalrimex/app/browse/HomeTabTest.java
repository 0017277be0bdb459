package com.zalrimex.app.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.widget.CustomCoverVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab shows the components of /v1/home/index from the server stand-in's seed (new-user zone, flash sale,
 *  video, float ad, back-to-top among them); a product card opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends JobTestSupport {

    @Test
    public void homeShowsTheSeedsComponentsAndAProductOpensItsDetail() throws Exception {
        // a guest (the other test signs in); the terms are agreed on the splash as a user does; the welcome page was seen before
        com.zalrimex.app.api3.UserSession.getInstance().logout();
        Intent main = agreeOnSplash();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(3000);
        View root = activity.getWindow().getDecorView();
        // the first seed promotion's tip is the first notice; CTitle's text follows the coupons
        assertNotNull(find(root, "美妆满300减30"));
        assertNotNull(find(root, "热卖推荐"));
        // the new-user zone: its title and the new-user coupon's card; the flash sale: the running round counts down to its end
        assertNotNull(find(root, "新人专享"));
        assertNotNull(find(root, "新人券"));
        assertNotNull(find(root, "抢购中"));
        assertNotNull(find(root, "距结束"));
        // the video card shows its player; the float ad shows over the list
        CustomCoverVideo video = first(root, CustomCoverVideo.class);
        assertTrue(video != null && video.isShown() && video.getHeight() > 0);
        assertTrue(root.findViewById(com.azoya.cecsfn.R.id.iv_float).isShown());
        // back-to-top shows once the list has scrolled past a screen (finding the texts above scrolled it), and takes
        // the list back to its top
        View backTop = root.findViewById(com.azoya.cecsfn.R.id.iv_back_top);
        RecyclerView list = first(root, RecyclerView.class);
        list.scrollBy(0, 3 * root.getHeight());
        settle(500);
        assertTrue(backTop.isShown());
        tap(backTop);
        settle(500);
        assertEquals(0, list.computeVerticalScrollOffset());
        assertTrue(!backTop.isShown());
        // a product card of the first tab (护肤) opens that product's detail
        tap(root, "奥蕾 修护面霜 50ml");
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("data"));
        // the gift zone's 去凑单 opens its products; at home's end the recommendations load below it, and the tap waits until
        // the refresh layout's footer has closed (it takes no touch while it closes)
        View addOns = find(root, "去凑单");
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = first(root, com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        await(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        tap(addOns);
        assertEquals(com.zalrimex.app.view.activity.AddonsSearchResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A product of the running flash-sale round opens its detail and is tracked as a click of the flash sale. */
    @Test
    public void aFlashSaleProductIsTrackedAsTheFlashSalesClick() throws Exception {
        com.zalrimex.app.api3.UserSession.getInstance().logout();
        Intent main = agreeOnSplash();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(3000);
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "距结束"));
        tap(root, "恒雾 补水面膜 10片");
        assertEquals(ProductDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Logger").stream().anyMatch(log -> log.msg.startsWith("track key:mkt_click")
                && log.msg.contains("\"mkt_class\":\"CFlashsale\"")));
    }

    /** A member who has reached a right with a pop-up sees it over the home tab once a sign-in; 立即领取 receives it and
     *  opens the rights page. */
    @Test
    public void homePopUpReceivesItsRightAndOpensTheRightsPage() throws Exception {
        Intent main = agreeOnSplash();
        logIn("13800000001", "test1234");
        drainStarted();
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(3000);
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // closed, a pull on home (a reload in the same sign-in) does not bring it back; a new sign-in does
        tap(popup.findViewById(com.azoya.cecsfn.R.id.row_4));
        assertFalse(popup.isShowing());
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = first(home.getWindow().getDecorView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        pull.autoRefresh();
        await(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing);
        await(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(ShadowDialog.getLatestDialog() == popup && !popup.isShowing());
        logIn("13800000001", "test1234");
        drainStarted();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        settle(3000);
        popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        tap(popup.getWindow().getDecorView(), "立即领取");
        await(() -> "领取成功".equals(latestToast()));
        assertFalse(popup.isShowing());
        // the rights page opens on that right, now received
        Activity rights = openNext(2500);
        assertEquals(com.zalrimex.app.view.activity.RightInterestActivity.class, rights.getClass());
        assertNotNull(find(rights.getWindow().getDecorView(), "已领取"));
    }
}
