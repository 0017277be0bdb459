package com.zalrimex.app.rewards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.LuckDrawActivity;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.MyWalletActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

/**
 * The rewards jobs as a signed-in user reaches them: the app signs in through its own API (the
 * seed's user 13800000001), then each screen is started and loads from the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {

    @BeforeClass
    public static void startServer() {
        ShopServer.start();
        // Set by Android itself on a device; the app's header interceptor sends it.
        System.setProperty("http.agent", "Dalvik/2.1.0");
    }

    private static void signIn() throws Exception {
        // Android installs the manifest's providers at start; the HTTP inspector writes to this one.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.azoya.cecsfn.chuck.provider");
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().fetchToken();
        Object[] done = new Object[2];
        UserApi.getInstance().loginByPassword2("13800000001", "test1234", "").subscribe(r -> done[0] = r, e -> done[0] = e);
        waitFor(done, 0);
        UserSession.getInstance().fetchUserIndex().subscribe(r -> {
            UserSession.getInstance().saveUserInfo(r.getResult());
            done[1] = r;
        }, e -> done[1] = e);
        waitFor(done, 1);
        assertTrue(String.valueOf(done[0]), UserSession.getInstance().isLoggedIn());
    }

    private static void waitFor(Object[] box, int i) throws InterruptedException {
        for (int k = 0; k < 400 && box[i] == null; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Starts the screen and runs its main looper until the text shows, then returns the texts. */
    private static String screen(Class<? extends Activity> cls, String expected) throws Exception {
        return screen(new Intent(RuntimeEnvironment.getApplication(), cls), expected);
    }

    private static Activity current;

    private static String screen(Intent intent, String expected) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        current = activity;
        String texts = "";
        for (int k = 0; k < 200 && !texts.contains(expected); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            StringBuilder sb = new StringBuilder();
            collect(activity.getWindow().getDecorView(), sb);
            texts = sb.toString();
        }
        return texts;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void memberCentreShowsTheLevelCardsWithTheGrowthToTheNextLevel() throws Exception {
        signIn();
        String texts = screen(MemberCenterActivity.class, "再获得 1180 成长值升级为金卡会员");
        assertTrue(texts, texts.contains("银卡会员") && texts.contains("再获得 1180 成长值升级为金卡会员"));
    }

    @Test
    public void pointsCentreShowsTheBalanceAndTheExchangeableGoods() throws Exception {
        signIn();
        String texts = screen(PointsCenterActivity.class, "1500积分");
        assertTrue(texts, texts.contains("2,600") && texts.contains("恒雾 补水面膜 10片") && texts.contains("1500积分"));
    }

    @Test
    public void walletShowsTheWithdrawableBalance() throws Exception {
        signIn();
        String texts = screen(MyWalletActivity.class, "¥56.5");
        assertTrue(texts, texts.contains("我的钱包") && texts.contains("¥56.5"));
    }

    @Test
    public void luckDrawShowsTheActivityWithThePointsPerDraw() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class).putExtra("activityId", 1);
        String texts = screen(intent, "每次抽奖消耗50积分");
        assertTrue(texts, texts.contains("幸运大转盘") && texts.contains("2,600") && texts.contains("每次抽奖消耗50积分"));
    }

    @Test
    public void couponListRefusesAWrongCode() throws Exception {
        signIn();
        screen(CouponListActivity.class, "已失效");
        android.widget.EditText code = current.findViewById(com.azoya.cecsfn.R.id.et_coupon_code);
        code.setText("WRONG-CODE");
        ViewGroup row = (ViewGroup) code.getParent();
        View submit = null;
        for (ViewGroup g = row; submit == null && g != null; g = g.getParent() instanceof ViewGroup ? (ViewGroup) g.getParent() : null) {
            for (int i = 0; i < g.getChildCount() && submit == null; i++) {
                if (g.getChildAt(i) instanceof com.google.android.material.card.MaterialCardView) submit = g.getChildAt(i);
            }
        }
        submit.performClick();
        String toast = "";
        for (int k = 0; k < 200 && !toast.contains("兑换码无效"); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            toast = toastText();
        }
        assertTrue(toast, toast.contains("兑换码无效"));
    }

    /** The latest toast's text, from its own text or, for a custom toast, from its view. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        StringBuilder sb = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        if (toast.getView() != null) collect(toast.getView(), sb);
        return sb.toString();
    }
}
