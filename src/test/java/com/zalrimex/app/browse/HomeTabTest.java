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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J04: the home tab shows the components of /v1/home/index from the server stand-in's seed (new-user zone, flash sale,
 *  video, float ad, back-to-top among them); a product card opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends JobTestSupport {

    @Test
    public void homeShowsTheSeedsComponentsAndAProductOpensItsDetail() throws Exception {
        // the terms are agreed on the splash as a user does; the welcome page was seen before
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
    }
}
