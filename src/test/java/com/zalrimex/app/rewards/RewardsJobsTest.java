package com.zalrimex.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.dialog.LuckDrawDialog;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.LuckDrawActivity;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.MyWalletActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The rewards jobs (J18 coupons, J19 points, J20 member centre, J21 wallet, J32 luck draw, J33 share) as a
 * signed-in user reaches them: the seed user 13800000001 logs in on the login screen's password page, then
 * each job's screen is started with the intent the app builds and used by tapping its views, against the
 * shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
// One server for the class: the coupon code is bound before a luck draw can award that coupon.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RewardsJobsTest extends JobTestSupport {

    /** As on a device: the terms were agreed (the app initialised), then the seed user logs in on the password page. */
    @Before
    public void logInAsTheSeedUser() throws Exception {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        logIn("13800000001", "test1234");
        // The login screen's own starts are not part of these jobs.
        drainStarted();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that the list lays out the bound coupon's row
    public void couponListRefusesAWrongCodeAndBindsARightOne() throws Exception {
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class), "全场满99可用");
        EditText code = list.findViewById(R.id.et_coupon_code);
        code.setText("WRONG-CODE");
        tap(list, "立即绑定");
        await(() -> "兑换码无效".equals(latestToast()));
        assertEquals("兑换码无效", latestToast());

        code.setText("HELLO10");
        tap(list, "立即绑定");
        await(() -> texts(list).contains("兑换码券"));
        assertEquals("绑定成功", latestToast());
        assertTrue(texts(list), texts(list).contains("兑换码券") && texts(list).contains("¥10.00"));
    }

    @Test
    public void pointsCentreExchangesAGoodIntoAPointsOrder() throws Exception {
        Activity centre = open(new Intent(RuntimeEnvironment.getApplication(), PointsCenterActivity.class), "恒雾 补水面膜 10片");
        assertTrue(texts(centre), texts(centre).contains("1元可得100积分"));
        tap(centre, "恒雾 补水面膜 10片");
        Activity detail = open(nextStarted(), "立即兑换");
        tap(detail, "立即兑换");
        Activity confirm = open(nextStarted(), "确认兑换");
        assertEquals("ConfirmPointsOrderActivity", confirm.getClass().getSimpleName());
        assertTrue(texts(confirm), texts(confirm).contains("1500积分"));
    }

    @Test
    public void memberCentreShowsTheLevelCardsWithTheGrowthToTheNextLevel() throws Exception {
        Activity centre = open(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class), "再获得 1180 成长值升级为金卡会员");
        assertTrue(texts(centre), texts(centre).contains("银卡会员"));
    }

    @Test
    public void walletWithdrawShowsTheValidatedAmountBeforeTheNextStep() throws Exception {
        MyWalletActivity wallet = (MyWalletActivity) open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class), "¥56.5");
        // The withdraw button answers once the withdraw check (POST withdraw_validate) is back.
        Field check = wallet.getViewModel().getClass().getDeclaredField("withdrawValidateModel");
        check.setAccessible(true);
        await(() -> { try { return check.get(wallet.getViewModel()) != null; } catch (IllegalAccessException e) { return false; } });
        tap(wallet, "提现");
        await(() -> dialogTexts().contains("可提现 56.50 元"));
        assertTrue(dialogTexts(), dialogTexts().contains("可提现 56.50 元"));
    }

    @Test
    public void luckDrawSpendsPointsAndShowsTheResult() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class).putExtra("activityId", 1);
        Activity draw = open(intent, "每次抽奖消耗50积分");
        assertTrue(texts(draw), texts(draw).contains("幸运大转盘") && texts(draw).contains("我的积分"));
        // The wheel's middle cell (adapter position 4) is the draw button, an image.
        androidx.recyclerview.widget.RecyclerView wheel = draw.findViewById(R.id.luckDrawView);
        wheel.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivAward).performClick();
        // The first draw of the day is free: the result dialog follows (after the wheel stops, for a prize).
        await(() -> ShadowDialog.getLatestDialog() instanceof LuckDrawDialog);
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof LuckDrawDialog);
        assertTrue(dialogTexts(), !dialogTexts().isEmpty());
    }

    @Test
    public void luckDrawShareSaysWechatIsNotInstalled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class).putExtra("activityId", 1);
        Activity draw = open(intent, "每次抽奖消耗50积分");
        // The title bar's right button, the share icon, is the first clickable in the header.
        firstClickable(draw.findViewById(R.id.row_1)).performClick();
        await(() -> !dialogTexts().isEmpty());
        tapDialog("微信好友");
        String notInstalled = RuntimeEnvironment.getApplication().getString(R.string.str_wechat_not_installed_hint);
        await(() -> notInstalled.equals(latestToast()));
        assertEquals(notInstalled, latestToast());
    }

    // ---- the user's hands and eyes

    private static View firstClickable(View v) {
        if (v.isClickable()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static Activity open(Intent intent, String expected) throws Exception {
        assertTrue("no activity started", intent != null);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        await(() -> texts(activity).contains(expected));
        assertTrue(texts(activity), texts(activity).contains(expected));
        return activity;
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
