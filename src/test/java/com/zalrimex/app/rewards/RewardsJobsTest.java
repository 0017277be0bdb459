package com.zalrimex.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.api3.CartManager;
import com.zalrimex.app.dialog.LuckDrawDialog;
import com.zalrimex.app.dialog.StatusBarDialog;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.CheckoutSuccessActivity;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.ExchangeGoodsActivity;
import com.zalrimex.app.view.activity.LuckDrawActivity;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.MyWalletActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.zalrimex.app.view.activity.ShareCouponActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.subjects.BehaviorSubject;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rewards jobs (coupons, points, member centre, wallet, luck draw, share) as a
 * signed-in user reaches them: the seed user 13800000001 logs in on the login screen's password page, then
 * each job's screen is started with the intent the app builds and used by tapping its views, against the
 * shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        type(list.findViewById(R.id.et_coupon_code), "WRONG-CODE");
        tap(list, "立即绑定");
        await(() -> "兑换码无效".equals(latestToast()));
        assertEquals("兑换码无效", latestToast());

        type(list.findViewById(R.id.et_coupon_code), "HELLO10");
        tap(list, "立即绑定");
        await(() -> texts(list).contains("兑换码券"));
        assertEquals("绑定成功", latestToast());
        assertTrue(texts(list), texts(list).contains("兑换码券") && texts(list).contains("¥10.00"));
    }

    @Test
    public void couponUseOpensTheAddOnListWithItsProducts() throws Exception {
        // a coupon's rule is no cart promotion: its add-on list comes without a promotion and still lists the products
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class), "去使用");
        tap(list, "去使用");
        open(nextStarted(), "恒雾 补水面膜 10片");
    }

    @Test
    public void couponListShortcutsStopCountingTheCartOnceClosed() throws Exception {
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class), "去使用");
        int watching = cartCountWatchers();
        // the title bar's last button, 更多, opens the shortcuts (home, service, the cart and its count)
        View titleBar = ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(lastClickable(titleBar));
        await(() -> ShadowDialog.getLatestDialog() instanceof StatusBarDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(watching + 1, cartCountWatchers());
        ShadowDialog.getLatestDialog().onBackPressed();
        settle(500);
        assertEquals(watching, cartCountWatchers());
    }

    @Test
    public void productDetailStoreCouponIsReceivedOnce() throws Exception {
        // a store-2 product: its store's coupon is one no other test here receives (the member gift is the store-1 coupon)
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("data", "1013"), "优惠券");
        tap(detail, "优惠券");
        await(() -> dialogTexts().contains("母婴券"));
        int unreceived = count(dialogTexts(), "立即领取");
        tapDialog("立即领取");
        await(() -> "领取成功".equals(latestToast()));
        assertEquals(unreceived - 1, count(dialogTexts(), "立即领取"));
        // closed (the sheet's close button) and opened again, the received coupon comes back as received
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.row_2));
        // a second on the clock before the user opens the list again (the coupon row takes one tap in half a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(detail, "优惠券");
        await(() -> dialogTexts().contains("已领取"));
        assertEquals(dialogTexts(), unreceived - 1, count(dialogTexts(), "立即领取"));
    }

    @Test
    public void pointsCouponExchangeShowsOneSignedExpense() throws Exception {
        Activity centre = open(new Intent(RuntimeEnvironment.getApplication(), PointsCenterActivity.class), "积分券");
        tap(centre, "积分券");
        Activity detail = open(nextStarted(), "立即兑换");
        tap(detail, "立即兑换");
        await(() -> dialogTexts().contains("确认兑换"));
        tapDialog("确认兑换");
        await(() -> texts(detail).contains("兑换成功"));
        tapDialog("去查看"); // the exchanged dialog's button opens my coupons
        assertEquals(CouponListActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(centre, "兑换记录");
        open(nextStarted(), "已完成"); // a coupon exchange is complete at once
        tap(centre, "积分明细");
        Activity points = open(nextStarted(), "兑换优惠券");
        tap(points, "支出");
        await(() -> texts(points).contains("-300"));
        assertTrue(texts(points), texts(points).contains("-300") && !texts(points).contains("--300"));
        tap(points, "冻结积分"); // the caption explains frozen points and leaves the page open
        await(() -> dialogTexts().contains("冻结积分说明"));
        assertFalse(points.isFinishing());
    }

    @Test
    public void pointsGoodShowsItsDescriptionAndItsExchangeIsRecorded() throws Exception {
        await(AddressRepository.getInstance().addAddress(shanghaiAddress()));
        Activity centre = open(new Intent(RuntimeEnvironment.getApplication(), PointsCenterActivity.class), "恒雾 补水面膜 10片");
        assertTrue(texts(centre), texts(centre).contains("1元可得100积分"));
        tap(centre, "恒雾 补水面膜 10片");
        Activity detail = open(nextStarted(), "立即兑换");
        assertTrue(texts(detail), texts(detail).contains("恒雾 补水面膜 10片，韩国面膜品牌"));
        // under the header, the tab row over the detail's pages: 详情 the description, 规格参数 the parameters
        assertTrue(shadowOf(first(detail.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("<p>恒雾 补水面膜 10片</p>"));
        tap(detail, "规格参数");
        settle(1000);
        assertNotNull("no 货号 on the screen", find(detail.getWindow().getDecorView(), "EVM-MK-10"));
        tap(detail, "立即兑换");
        Activity confirm = open(nextStarted(), "1500积分");
        View submit = find(confirm.getWindow().getDecorView(), "确认兑换");
        assertTrue(submit.getHeight() + " px", submit.getHeight() >= 32 * submit.getResources().getDisplayMetrics().density);
        tap(submit);
        await(() -> dialogTexts().contains("确认兑换"));
        tapDialog("确认兑换");
        // the exchange's result: no ID photos to upload
        Activity result = open(nextStarted(), "获得积分");
        assertTrue(texts(result), result instanceof CheckoutSuccessActivity && !texts(result).contains("上传收货人身份证照片"));
        tap(centre, "兑换记录");
        Activity record = open(nextStarted(), "恒雾 补水面膜 10片");
        // the record's status follows its order: paid with points alone, it waits to be shipped
        assertTrue(texts(record), texts(record).contains("已付款\n恒雾 补水面膜 10片") && texts(record).contains("1500积分"));
    }

    /** A user with too few points (100) sees 积分不足 on a points good's button. */
    @Test
    public void pointsGoodSaysLackOfPointsToAUserWithTooFew() throws Exception {
        logIn("13800000002", "pass5678");
        drainStarted();
        Activity centre = open(new Intent(RuntimeEnvironment.getApplication(), PointsCenterActivity.class), "恒雾 补水面膜 10片");
        tap(centre, "恒雾 补水面膜 10片");
        Activity detail = open(nextStarted(), "积分不足");
        assertTrue(find(detail.getWindow().getDecorView(), "积分不足").getHeight() >= 44 * detail.getResources().getDisplayMetrics().density);
    }

    /** The points mall lists the goods as recommended; its sort row's order list turns them low to high by points. */
    @Test
    public void pointsMallSortsByPoints() throws Exception {
        Activity mall = open(new Intent(RuntimeEnvironment.getApplication(), ExchangeGoodsActivity.class), "积分券");
        View root = mall.getWindow().getDecorView();
        assertTrue(above(find(root, "恒雾 补水面膜 10片"), find(root, "积分券")));
        tap(mall, "积分从低到高");
        tap(findAnywhere("积分从低到高"));
        await(() -> above(find(root, "积分券"), find(root, "恒雾 补水面膜 10片")));
        assertTrue(above(find(root, "积分券"), find(root, "恒雾 补水面膜 10片")));
    }

    private static boolean above(View a, View b) {
        int[] at = new int[2], bt = new int[2];
        a.getLocationOnScreen(at);
        b.getLocationOnScreen(bt);
        return at[1] < bt[1];
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the member centre does not scroll, the level cards are at the bottom
    public void memberCentreOpensMyGrowthAndTheRightsWhereAGiftIsReceived() throws Exception {
        Activity centre = open(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class), "再获得 1180 成长值升级为金卡会员");
        settle(2500); // the level cards' pager turns to the user's own card
        tap(centre, "我的成长值");
        Activity growth = open(nextStarted(), "银卡会员");
        assertEquals("MyGrowthActivity", growth.getClass().getSimpleName());
        tap(centre, "会员权益");
        Activity rights = open(nextStarted(), "立即领取");
        tap(rights, "立即领取");
        await(() -> "领取成功".equals(latestToast()));
        assertTrue(texts(rights), texts(rights).contains("已领取"));
    }

    @Test
    public void shareCashBackShowsTheIncomeUnderItsCaptionAndItsWithdrawOpensTheWallet() throws Exception {
        Activity share = open(new Intent(RuntimeEnvironment.getApplication(), ShareCashBackActivity.class), "¥56.5");
        assertTrue(texts(share), texts(share).contains("累计收益\n¥56.5"));
        tap(share, "提现");
        assertEquals(MyWalletActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void walletWithdrawRefusesAWrongSmsCodeThenTheCapitalFlowListsIt() throws Exception {
        MyWalletActivity wallet = (MyWalletActivity) open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class), "¥56.5");
        // each amount under its caption, 提现 beside the withdrawable one, 资金明细 a row below
        assertTrue(texts(wallet), texts(wallet).contains("可提现金额\n¥56.5\n提现\n冻结金额\n¥0\n累计收益\n¥56.5\n资金明细"));
        // The withdraw button answers once the withdraw check (POST withdraw_validate) is back.
        Field check = wallet.getViewModel().getClass().getDeclaredField("withdrawValidateModel");
        check.setAccessible(true);
        await(() -> { try { return check.get(wallet.getViewModel()) != null; } catch (IllegalAccessException e) { return false; } });
        tap(wallet, "提现");
        await(() -> dialogTexts().contains("可提现 56.50 元"));
        tapDialog("同意并继续");
        Activity withdraw = open(nextStarted(), "W10001");
        assertTrue(texts(withdraw), texts(withdraw).contains("可提现金额\n¥56.5") && texts(withdraw).contains("最多可提现"));
        RecyclerView orders = first(withdraw.getWindow().getDecorView(), RecyclerView.class);
        tap(orders.getChildAt(0).findViewById(R.id.row_1));
        // the picked order's circle fills and the footer takes its amount
        await(() -> orders.getChildAt(0).findViewById(R.id.row_1).isSelected());
        assertTrue(texts(withdraw), orders.getChildAt(0).findViewById(R.id.row_1).isSelected() && texts(withdraw).contains("\n提现金额\n¥56.5"));
        tap(withdraw, "提现");
        await(() -> dialogTexts().contains("身份验证"));
        settle(500);
        View verify = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(verify.findViewById(R.id.et_image_code), "1234");
        tapDialog("获取验证码");
        await(() -> "短信验证码已发送".equals(latestToast())); // the code is sent
        String code = shopserver.ShopServer.lastCode("13800000001");
        type(verify.findViewById(R.id.et_sms_code), code.equals("000000") ? "111111" : "000000");
        tapDialog("确定");
        await(() -> "验证码错误".equals(latestToast()));
        assertEquals("验证码错误", latestToast());
        settle(1000); // the user reads the toast before the second try (the button takes one tap a second)
        type(verify.findViewById(R.id.et_sms_code), code);
        tapDialog("确定");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(wallet, "资金明细");
        Activity flow = open(nextStarted(), "提现申请（审核中）");
        assertTrue(texts(flow), texts(flow).contains("-¥56.5") && texts(flow).contains("分享返现"));
    }

    @Test
    public void luckDrawFromTheHomeCarouselShowsTheResultAndThePrizes() throws Exception {
        Activity main = open(agreeOnSplash(), "搜索");
        // the carousel turns to its last slide, the luck draw's picture; a touch on it opens the draw
        ViewPager carousel = carousel(main.getWindow().getDecorView());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (int tries = 0; tries < 5 && (next == null || !LuckDrawActivity.class.getName().equals(next.getComponent().getClassName())); tries++) {
            await(() -> carousel.getCurrentItem() == carousel.getAdapter().getCount() - 1
                    && carousel.getScrollX() == carousel.getCurrentItem() * carousel.getWidth());
            tap(carousel);
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            next = shadowOf(app).getNextStartedActivity();
            // on a loaded machine the carousel may turn on between the wait and the touch, which then opens another slide,
            // or lands while the pager slides, which takes the touch as a drag and opens nothing
        }
        assertNotNull("no page was opened", next);
        Activity draw = open(next, "每次抽奖消耗50积分");
        assertTrue(texts(draw), texts(draw).contains("幸运大转盘") && texts(draw).contains("我的积分"));
        // The wheel's middle cell (adapter position 4) is the draw button, a picture; the first draw of the day is free,
        // and the stand-in is steered to lose it (award 4, 谢谢参与).
        RecyclerView wheel = draw.findViewById(R.id.luckDrawView);
        shopserver.ShopServer.nextDraw(4);
        tap(wheel.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivAward));
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LuckDrawDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LuckDrawDialog).forEach(Dialog::dismiss);
        // the free draw is spent: the next one costs points and asks first
        await(() -> texts(draw).contains("剩余抽奖次数"));
        tap(wheel.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivAward));
        await(() -> dialogTexts().contains("确定使用50积分抽奖一次吗？"));
        assertTrue(dialogTexts(), dialogTexts().contains("确定使用50积分抽奖一次吗？"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(draw, "我的奖品");
        // the seed user's earlier physical prize waits for its address
        Activity prizes = open(nextStarted(), "面膜一盒");
        assertEquals("MyPrizeActivity", prizes.getClass().getSimpleName());
        assertTrue(texts(prizes), texts(prizes).contains("填写地址"));
    }

    @Test
    public void luckDrawShareSaysWechatIsNotInstalledAndItsPosterScans() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class).putExtra("activityId", 1);
        Activity draw = open(intent, "每次抽奖消耗50积分");
        // The title bar's right button, the share icon, is the last clickable in the header.
        tap(lastClickable(draw.findViewById(R.id.row_1)));
        await(() -> !dialogTexts().isEmpty());
        tapDialog("微信好友");
        String notInstalled = RuntimeEnvironment.getApplication().getString(R.string.str_wechat_not_installed_hint);
        await(() -> notInstalled.equals(latestToast()));
        assertEquals(notInstalled, latestToast());
        // 生成海报 shows the poster: a code of the draw's mini-program page
        tapDialog("生成海报");
        ImageView poster = ShadowDialog.getLatestDialog().findViewById(R.id.iv_cover);
        await(() -> poster.getDrawable() instanceof BitmapDrawable);
        assertEquals("pages/lottery?id=1", qrText(poster));
    }

    @Test
    public void shareCouponCountsOnlyFriendsAndItsPosterScans() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCouponActivity.class);
        // the user's team is made before the share dialog first opens
        ActivityController<ShareCouponActivity> firstVisit = Robolectric.buildActivity(ShareCouponActivity.class, intent).setup();
        Activity first = firstVisit.get();
        await(() -> texts(first).contains("活动时间"));
        settle(2000); // a tap before the share link has come back only asks for it
        tap(first, "邀请好友领券");
        await(() -> dialogTexts().contains("生成海报"));
        ShadowDialog.getLatestDialog().dismiss();
        firstVisit.pause().stop().destroy(); // the user leaves the page (it reloads on every sign-in or out while it lives)
        // on the next visit the user leads the team and is no helper of it
        ActivityController<ShareCouponActivity> nextVisit = Robolectric.buildActivity(ShareCouponActivity.class, intent).setup();
        Activity page = nextVisit.get();
        await(() -> texts(page).contains("活动时间"));
        assertTrue(texts(page), texts(page).contains("好友可得") && !texts(page).contains("已有"));
        settle(2000);
        tap(page, "邀请好友领券");
        await(() -> dialogTexts().contains("生成海报"));
        tapDialog("生成海报");
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr);
        assertTrue(qrText(code), qrText(code).startsWith("extra/mine/pages/share-coupon?"));
        ShadowDialog.getLatestDialog().dismiss();
        nextVisit.pause().stop().destroy();
    }

    // ---- the user's hands and eyes

    /** How many views are showing the cart's count (the subject's subscribers). */
    private static int cartCountWatchers() throws Exception {
        Field subscribers = BehaviorSubject.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        return ((Object[]) ((AtomicReference<?>) subscribers.get(CartManager.getInstance().getCartCount())).get()).length;
    }

    /** The home carousel: the plain pager among the page's pagers. */
    private static ViewPager carousel(View v) {
        if (v.getClass() == ViewPager.class) return (ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager found = carousel(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static int count(String texts, String text) {
        return texts.split(text, -1).length - 1;
    }

    /** A tap on the text in the open dialog that shows it (the newest first), once it has slid into place. */
    private static void tapDialog(String text) throws InterruptedException {
        settle(500);
        List<Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(shown);
        for (Dialog dialog : shown) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                tap(dialog.getWindow().getDecorView(), text);
                return;
            }
        }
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
