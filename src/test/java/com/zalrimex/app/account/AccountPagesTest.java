package com.zalrimex.app.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.page.MessageCenterViewModel;
import com.zalrimex.app.page.UserInfoViewModel;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.SYLoginActivity;
import com.zalrimex.app.view.activity.SettingActivity;
import com.zalrimex.app.view.activity.MessageCenterActivity;
import com.zalrimex.app.view.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Message centre, profile edit and in-app links for the seed user, signed in with an
 * SMS code from the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest extends JobTestSupport {
    private static final String PHONE = "13800000001";

    /** The user agrees to the terms on the splash screen, which initialises the app. */
    @Before
    public void agreeTerms() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void messageCentreBadgesSitOnTheirRowsAndAMessageOpensItsLink() throws Exception {
        signIn();
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageCenterViewModel vm = (MessageCenterViewModel) centre.getViewModel();
        await(() -> !vm.loading.get() && vm.promotionMessage.get() != null);
        settle(300);
        // type 1 (the new-user message) counts on the 优惠活动 row, type 2 (the coupon credited) on 我的资产
        assertEquals("1", badge(centre, "优惠活动", R.id.fl_activity_badge));
        assertEquals("1", badge(centre, "我的资产", R.id.fl_asset_badge));
        // today's coupon message shows its time of day, on the centre's row and in the list, and the card its value
        String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(vm.orderMessage.get().getReceivedAt() * 1000));
        assertNotNull(find(centre.getWindow().getDecorView(), time));
        drainStarted();
        tap(centre.getWindow().getDecorView(), "我的资产");
        Activity list = openNext(1500);
        assertNotNull(find(list.getWindow().getDecorView(), time));
        assertNotNull(find(list.getWindow().getDecorView(), "¥20"));
        tap(list.getWindow().getDecorView(), "优惠券到账");
        assertEquals(CouponListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void yesterdaysMessageTimeSaysYesterday() {
        long at = System.currentTimeMillis() / 1000 - 86_400;
        assertEquals("昨天 " + new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(at * 1000)), com.zalrimex.app.util.TimeUtils.formatTimestamp(at));
    }

    /** The unread count in the badge frame of the message centre's row with that title (the frame must sit in that row). */
    private static String badge(Activity page, String row, int frame) {
        View v = find(page.getWindow().getDecorView(), row);
        while (!(v instanceof CardView)) v = (View) v.getParent();
        return String.valueOf(first(v.findViewById(frame), TextView.class).getText());
    }

    @Test
    public void profileNicknameIsSaved() throws Exception {
        signIn();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoViewModel vm = (UserInfoViewModel) activity.getViewModel();
        await(() -> vm.userInfo.get() != null);
        ((android.widget.TextView) activity.findViewById(com.azoya.cecsfn.R.id.et_nickname)).setText("测试昵称");
        tap(activity.getWindow().getDecorView(), activity.getString(com.azoya.cecsfn.R.string.str_save));
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("测试昵称", await(UserSession.getInstance().fetchUserIndex()).getResult().nickname);
    }

    @Test
    public void linkOpensItsPageBehindTheLoginGate() throws Exception {
        UserSession.getInstance().logout();
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        drainStarted();
        PageRouter.openLink(page, "type=user_info");
        assertEquals(SYLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn();
        PageRouter.openLink(page, "type=user_info");
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** SMS-code sign-in through the app's API and session, as LoginSmsCodeViewModel does it. */
    private static void signIn() throws Exception {
        await(UserApi.getInstance().sendSmsCode(PHONE, 1));
        String code = shopserver.ShopServer.lastCode(PHONE);
        assertNotNull(code);
        await(UserApi.getInstance().loginByPhone(PHONE, code).flatMap(r -> UserSession.getInstance().fetchUserIndex()));
        assertTrue(UserSession.getInstance().isLoggedIn());
    }
}
