package com.zalrimex.app.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J04: the home tab shows the components of /v1/home/index from the server stand-in's seed; a product card opens its detail. */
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
        // a product card of the first tab (护肤) opens that product's detail
        tap(root, "奥蕾 修护面霜 50ml");
        Intent detail = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("data"));
    }
}
