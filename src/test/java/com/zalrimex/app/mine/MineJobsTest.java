package com.zalrimex.app.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import cn.jpush.android.api.JPushInterface;
import com.sdk.xmwebviewsdk.view.XMWebView;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api3.ChannelCache;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.CustomerServiceActivity;
import com.zalrimex.app.view.activity.HelpCustomerServiceActivity;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.OrderListActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.activity.SYLoginActivity;
import com.zalrimex.app.view.activity.SchemeActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.view.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and the jobs reached from it or from outside the app. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends JobTestSupport {

    /** The user has agreed to the terms on the splash (the HTTP-inspector provider is made first, in JobTestSupport). */
    @Before
    public void agreed() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** An order shortcut asks a guest to log in; after login it opens that order list and the counts are the user's. */
    @Test
    public void mineShortcutsAreLoginGated() throws Exception {
        UserSession.getInstance().logout();
        Activity main = openMineTab();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "点击登录/注册") != null);
        tap(root, "待付款");
        assertEquals(SYLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn("13800000001", "test1234");
        await(() -> find(root, "2,600") != null && find(root, "56.5") != null);
        assertEquals("积分", labelOf(root, "2,600"));
        assertEquals("我的钱包", labelOf(root, "56.5"));
        drainStarted();
        tap(root, "待付款");
        Intent orders = nextStarted();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("pending", orders.getStringExtra("flag"));
    }

    /** Settings from Mine clears the image cache and logs out; Mine then shows the guest header. */
    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        logIn("13800000002", "pass5678");
        Activity main = openMineTab();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "你好，小博") != null);
        File cached = new File(main.getCacheDir(), "image_manager_disk_cache/picture.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        drainStarted();
        tap(root, "设置");
        Intent intent = nextStarted();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        View page = settings.getWindow().getDecorView();
        tap(page, "清除缓存");
        await(() -> "缓存已清除".equals(latestToast()));
        assertEquals("缓存已清除", latestToast());
        assertFalse(cached.exists());
        tap(page, "退出登录");
        await(settings::isFinishing);
        assertTrue(settings.isFinishing());
        await(() -> find(root, "点击登录/注册") != null);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNotNull(find(root, "点击登录/注册"));
    }

    /** On start a newer, forced version is offered with no "later"; updating downloads it and asks to install it. */
    @Test
    public void newerForcedVersionIsDownloadedAndInstalled() throws Exception {
        shopserver.ShopServer.releaseVersion("3.1.0", 1);
        try {
            // the user allows storage (and camera) when the system asks
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            bindsDownloadService();
            openMineTab();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View offer = dialog.getWindow().getDecorView();
            assertNotNull(find(offer, "新版本 3.1.0 已发布"));
            assertNull(find(offer, "以后再说"));
            assertFalse(shadowOf(dialog).isCancelable());
            drainStarted();
            tap(offer, "立即更新");
            Intent install = nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            shopserver.ShopServer.releaseVersion("3.0.0", 0);
        }
    }

    /** A deep link opens the main screen, then the linked product. */
    @Test
    public void deepLinkOpensTheLinkedProduct() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        drainStarted();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.azoya.cecsfn://link_type=3&link_id=1002?promotion_source=sms&track_code=t7"))
                .setPackage(app.getPackageName());
        link.setClassName(app, app.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        assertTrue(scheme.isFinishing());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent product = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1002", product.getStringExtra("data"));
    }

    /** Tapping a push notification opens the main screen, then the page its extras name. */
    @Test
    public void pushNotificationOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        drainStarted();
        JPushInterface.openNotification(app, "新品上架", "奥蕾 焕亮精华到货了",
                "{\"link_type\":3,\"link_id\":\"1003\",\"message_id\":\"88\"}");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent product = nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1003", product.getStringExtra("data"));
    }

    /** A member with no birthday set sees the birthday pop-up over Mine once a sign-in, not again when Mine comes
     *  back; a new sign-in shows it again; its 去设置 opens the profile page, and once a birthday is saved there no sign-in shows it. */
    @Test
    public void birthdayPopUpShowsOnceASignInUntilTheBirthdayIsSaved() throws Exception {
        UserSession.getInstance().logout(); // the user an earlier test left signed in
        drainStarted();
        MainActivity.start(RuntimeEnvironment.getApplication(), 4);
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        settle(1500);
        logIn("13800000002", "pass5678");
        settle(500);
        Dialog first = birthdayPopUp();
        assertNotNull(first);
        tap(first.findViewById(com.azoya.cecsfn.R.id.row_5));
        assertNull(birthdayPopUp());
        main.pause().stop().restart().start().resume();
        settle(500);
        assertNull(birthdayPopUp());
        logIn("13800000002", "pass5678");
        settle(500);
        Dialog popup = birthdayPopUp();
        assertTrue(popup != null && popup != first);
        assertNotNull(find(popup.getWindow().getDecorView(), "填写生日，生日当月可领生日礼券"));
        drainStarted();
        tap(popup.getWindow().getDecorView(), "去设置");
        Intent opened = nextStarted();
        main.pause().stop();
        Activity profile = Robolectric.buildActivity(com.zalrimex.app.view.activity.UserInfoActivity.class, opened).setup().get();
        View page = profile.getWindow().getDecorView();
        await(() -> find(page, "设置生日，享生日特权") != null);
        tap(page, "设置生日，享生日特权");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "OK");
        tap(page, profile.getString(com.azoya.cecsfn.R.string.str_save));
        await(profile::isFinishing);
        main.restart().start().resume();
        settle(500);
        assertNull(birthdayPopUp());
        logIn("13800000002", "pass5678");
        settle(500);
        assertNull(birthdayPopUp());
    }

    /** The birthday pop-up, when it is the dialog opened last and is showing (one over a page an earlier test left is older), or null. */
    private static Dialog birthdayPopUp() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof com.zalrimex.app.dialog.TermsDialog && latest.isShowing() ? latest : null;
    }

    /** A page's help link (the web view's bridge) opens the help centre with the server's tabs; Mine's service entry opens customer service. */
    @Test
    public void helpCentreAndCustomerService() throws Exception {
        logIn("13800000001", "test1234");
        Activity main = openMineTab();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "用户协议") != null);
        drainStarted();
        tap(root, "用户协议");
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        settle(500);
        WebView webView = first(web.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("token=" + UserSession.getInstance().getSessionId()));
        Object bridge = shadowOf(webView).getJavascriptInterface("androidBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, "type=help_contact");
        intent = nextStarted();
        assertEquals(HelpCustomerServiceActivity.class.getName(), intent.getComponent().getClassName());
        Activity help = Robolectric.buildActivity(HelpCustomerServiceActivity.class, intent).setup().get();
        View page = help.getWindow().getDecorView();
        await(() -> find(page, "售后服务") != null);
        assertNotNull(find(page, "订单与配送"));
        assertNotNull(find(page, "配送说明"));
        drainStarted();
        tap(root, "专属客服");
        intent = nextStarted();
        assertEquals(CustomerServiceActivity.class.getName(), intent.getComponent().getClassName());
        Activity service = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        assertNotNull(first(service.getWindow().getDecorView(), XMWebView.class));
    }

    /** A link to another site opens on the web page without the user's session token, and that page's messages open no page of the app. */
    @Test
    public void partnerLinkOpensWithoutTheSessionTokenOrAppPages() throws Exception {
        logIn("13800000001", "test1234");
        Activity main = openMineTab();
        drainStarted();
        PageRouter.openLink(main, "https://www.partner.example/article");
        WebView webView = first(openNext(500).getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.partner.example/article"));
        assertFalse(shadowOf(webView).getLastLoadedUrl().contains("token="));
        Object bridge = shadowOf(webView).getJavascriptInterface("androidBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, "type=help_contact");
        settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The channel the server gives the install is kept and sent with the app's later requests (as the app's HTTP inspector records them). */
    @Test
    public void installChannelTravelsWithRequests() throws Exception {
        await(() -> "app".equals(ChannelCache.getInstance().getPromotionSource()));
        String trackCode = ChannelCache.getInstance().getTrackCode();
        assertFalse(trackCode.isEmpty());
        openMineTab();
        await(() -> requestHeaders("/v1/user/index") != null);
        String headers = requestHeaders("/v1/user/index").replaceAll("\\s", "");
        assertTrue(headers, headers.contains("{\"name\":\"promotion_source\",\"value\":\"app\"}"));
        assertTrue(headers, headers.contains("{\"name\":\"track_code\",\"value\":\"" + trackCode + "\"}"));
    }

    // ---------------------------------------------------------------- the app's own ways in

    /** Opens the main screen on the Mine tab with the intent MainActivity.start(context, 4) builds. */
    private static Activity openMineTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        drainStarted();
        MainActivity.start(app, 4);
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        settle(1500);
        return main;
    }

    /** As a device does on bindService: FileDownloader's download service (declared in the manifest) is created and answers. */
    private static void bindsDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
    }

    /** The text shown beside a count in its box. */
    private static String labelOf(View root, String value) {
        ViewGroup box = (ViewGroup) find(root, value).getParent();
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    /** The request headers of the latest call to that path, as the app's HTTP inspector (Chuck) stored them. */
    private static String requestHeaders(String path) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ChuckContentProvider.TRANSACTION_URI,
                new String[] {"requestHeaders"}, "path = ?", new String[] {path}, "_id DESC")) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
