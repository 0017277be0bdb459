package com.zalrimex.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.param.AddPostSaleOrderParam;

import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.CheckoutSuccessActivity;
import com.zalrimex.app.view.activity.CollectListActivity;
import com.zalrimex.app.view.activity.CommentDetailActivity;
import com.zalrimex.app.view.activity.CommentShareListActivity;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.PostSaleActivity;
import com.zalrimex.app.view.activity.PostSaleDetailActivity;
import com.zalrimex.app.view.activity.RoundTableCommentSubmitActivity;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;
import com.zalrimex.app.view.activity.OrderDetailActivity;
import com.zalrimex.app.view.activity.OrderListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Orders, after-sale, comments, round table and favourites: the signed-in user
 * works on the order, comment, round-table and favourite pages against the shop server stand-in,
 * tapping what the pages show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersJobsTest extends JobTestSupport {

    /** The screen the user is on when a job starts. */
    private Activity from;

    /** The shop server stand-in, one logistics or review step lasting 2 s (it starts once for the class). */
    @BeforeClass
    public static void startShopServer() {
        System.setProperty("shop.logisticsStepMs", "2000");
        JobTestSupport.startShopServer();
    }

    /** As after the user agrees to the terms on the splash screen; then the seed user logs in. */
    @Before
    public void agreeTermsAndLogIn() throws Exception {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        // the shop's settings, as the splash screen loads them
        await(ThemeManager.getInstance().loadTheme());
        logIn("13800000001", "test1234");
        from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        drainStarted();
    }

    /** The orders' tabs list the seed user's past orders, and the search bar's page finds one by a product's name. */
    @Test
    public void ordersTabsAndSearchFindThePastOrders() throws Exception {
        OrderListActivity.start(from, "all");
        Activity list = openNext(500);
        shown(list.findViewById(R.id.row_1), "已完成");
        await(() -> find(root(list), "恒雾 补水面膜 10片") != null);
        assertNotNull(find(root(list), "恒雾 补水面膜 10片"));
        tap(root(list), list.getString(R.string.str_search_hint));
        Activity search = openNext(500);
        type(first(root(search), AutoCompleteTextView.class), "面膜");
        ime(first(root(search), AutoCompleteTextView.class));
        await(() -> find(root(search), "恒雾 补水面膜 10片") != null);
        assertNotNull(find(root(search), "恒雾 补水面膜 10片"));
    }

    /** A pending order shows under the pending tab, and its row's cancel, once confirmed, cancels it. */
    @Test
    public void pendingOrderIsCancelledFromItsRow() throws Exception {
        String number = placeOrder();
        OrderListActivity.start(from, "pending");
        Activity list = openNext(100);
        await(() -> find(root(list), number) != null);
        shown(root(list), "取消订单");
        tap(dialogRoot(), "确定");
        await(() -> "canceled".equals(status(number)));
        assertEquals("canceled", status(number));
    }

    /**
     * On the seed's shipped order the detail's bar tracks the parcel (no error block over the
     * tracking, the waybill number shown), confirms receipt and buys the products again into the cart.
     */
    @Test
    public void shippedOrderIsTrackedReceivedAndBoughtAgain() throws Exception {
        Activity detail = pastOrder("shipments", "深海鱼油");
        String number = ((TextView) detail.findViewById(R.id.row_4)).getText().toString();
        shown(root(detail), "物流跟踪");
        Activity logistics = openNext(500);
        await(() -> find(root(logistics), "派送中") != null);
        assertNull(find(root(logistics), "网络异常"));
        assertNotNull(find(root(logistics), "SF" + number));
        shown(root(detail), "确认收货");
        tap(dialogRoot(), "确认收货");
        await(() -> "complete".equals(status(number)));
        assertEquals("complete", status(number));
        int before = cartCount();
        shown(root(detail), "再次购买");
        await(() -> cartCount() > before);
        assertTrue(cartCount() > before);
    }

    /**
     * An order with a 海外直邮店 line, submitted without its ID photos (稍后上传), paid: its result asks for them, its
     * 我的订单 opens the orders; the order's detail offers 上传身份证照片, whose page takes both photos, and then says they are in.
     */
    @Test
    public void idPhotosLeftForLaterAreUploadedFromTheOrderDetail() throws Exception {
        await(CartRepository.getInstance().addToCart("1013", 1));
        String number = paidOrder();
        CheckoutSuccessActivity.start(from, number, 1);
        Activity result = openNext(1500);
        shown(root(result), result.getString(R.string.str_please_upload_id_card_to_order)); // its middle: 我的订单
        Activity list = openNext(500);
        shown(root(list), number);
        org.robolectric.android.controller.ActivityController<OrderDetailActivity> shownDetail =
                Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup();
        Activity detail = shownDetail.get();
        shown(root(detail), detail.getString(R.string.str_upload_id_card_photo));
        shownDetail.pause().stop(); // the upload page covers it
        Activity upload = openNext(1000);
        pickPhoto(upload, find(root(upload), upload.getString(R.string.str_upload_id_card_tip_front)));
        pickPhoto(upload, find(root(upload), upload.getString(R.string.str_upload_id_card_tip_reverse)));
        tap(root(upload), upload.getString(R.string.str_submit));
        settle(1500);
        shownDetail.restart().start().resume(); // back on the detail as the upload page closes
        await(() -> find(root(detail), detail.getString(R.string.consignee_id_card_has_upload)) != null);
        assertNotNull(find(root(detail), detail.getString(R.string.consignee_id_card_has_upload)));
    }

    /**
     * From a product row of the seed's completed order the user asks to return it; without a
     * reason the page refuses, with one it files the request and opens its detail (its 协商记录 lists
     * the application), where the request,
     * once reviewed, is cancelled.
     */
    @Test
    public void returnIsAppliedForFromAProductRowThenCancelled() throws Exception {
        Activity detail = pastOrder("complete", "补水面膜");
        shown(root(detail), "申请售后");
        Activity type = openNext(500);
        // the stepper starts at the two ordered; the user returns one
        tap(type.findViewById(R.id.fl_minus));
        assertEquals("1", ((TextView) type.findViewById(R.id.et_qty)).getText().toString());
        shown(root(type), "退货退款");
        Activity apply = openNext(500);
        tap(root(apply), "提交");
        assertEquals(apply.getString(R.string.rma_reason_check_prompt_txt), latestToast());
        tap(root(apply), "请选择");
        tap(dialogRoot(), "不想要了");
        // the submit button takes one tap a second
        Thread.sleep(1100);
        settle(1100);
        tap(root(apply), "提交");
        Activity filed = openNext(500);
        assertTrue(filed instanceof PostSaleDetailActivity);
        await(() -> find(root(filed), "不想要了") != null);
        assertNotNull(find(root(filed), "不想要了"));
        // its 协商记录 lists the application (what was done, with the description)
        shown(root(filed), "协商记录");
        Activity records = openNext(500);
        await(() -> find(root(records), "提交售后申请") != null);
        assertNotNull(find(root(records), "提交售后申请"));
        // the order's row now shows the request's state (waiting for review, then for the goods)
        Activity order = pastOrder("complete", "补水面膜");
        java.util.function.BooleanSupplier rowState = () -> find(root(order), "售后待审核") != null || find(root(order), "售后待寄回") != null;
        await(rowState);
        assertTrue(rowState.getAsBoolean());
        // reviewed after one logistics step (2 s here), the request waits for the goods and may be cancelled (closed: 3)
        settle(2500);
        PostSaleActivity.start(from);
        Activity requests = openNext(1000);
        shown(root(requests), "恒雾 补水面膜 10片");
        Activity reviewed = openNext(1000);
        shown(root(reviewed), "取消申请");
        tap(dialogRoot(), "确定");
        await(() -> rmaStatus() == 3);
        assertEquals(3, rmaStatus());
    }

    /**
     * The select page opened with the after-sale type page's own rows lists their product (it takes
     * their items; the rows themselves do not go through an intent).
     */
    @Test
    public void selectPageOpensWithTheTypePagesRows() throws Exception {
        Activity detail = pastOrder("complete", "补水面膜");
        shown(root(detail), "申请售后");
        Activity type = openNext(500);
        com.zalrimex.app.page.ApplyPostSaleViewModel vm = ((com.zalrimex.app.view.activity.ApplyPostSaleTypeActivity) type).getViewModel();
        await(() -> !vm.items.isEmpty());
        com.zalrimex.app.view.activity.SelectPostSaleActivity.start(type, 802, vm.items);
        Activity select = openNext(500);
        await(() -> find(root(select), "恒雾 补水面膜 10片") != null);
        assertNotNull(find(root(select), "恒雾 补水面膜 10片"));
    }

    /**
     * For a return filed on the user's own shipped order, the detail's 填写退货物流 form refuses
     * without a company, then with one picked and a tracking number typed sends the goods back.
     */
    @Test
    public void returnGoodsAreSentBackThroughTheLogisticsForm() throws Exception {
        String number = paidOrder();
        await(() -> "shipments".equals(status(number)));
        AddPostSaleOrderParam.ItemDTO item = new AddPostSaleOrderParam.ItemDTO();
        item.setItemId(1);
        item.setQty(1);
        AddPostSaleOrderParam param = new AddPostSaleOrderParam();
        param.setIncrementId(number);
        param.setProcessType(2);
        param.setCustomerRmaReasonId(3);
        param.setItem(java.util.List.of(item));
        PostSaleDetailActivity.start(from, await(UserApi.getInstance().createPostSaleOrder(param)).getResult().get("rma_master_id").getAsInt());
        Activity detail = openNext(1000);
        shown(root(detail), "填写退货物流");
        Activity form = openNext(1000);
        shown(root(form), "提交");
        assertEquals(form.getString(R.string.rma_logistic_company_check_prompt_txt), latestToast());
        tap(root(form), "请选择物流公司");
        shown(dialogRoot(), "中通快递");
        tap(dialogRoot(), "确定");
        type(form.findViewById(R.id.et_tracking_code), "ZT123456789");
        tap(root(form), "提交");
        await(() -> find(root(detail), "已寄回") != null);
        assertNotNull(find(root(detail), "已寄回"));
    }

    /**
     * On the seed's completed order the user comments; an empty comment is refused, one with a
     * rating, text and a photo from the gallery is filed, then shows under 已评价 and in its detail
     * with its photo.
     */
    @Test
    public void commentIsRefusedEmptyThenFiledAndListed() throws Exception {
        Activity detail = pastOrder("complete", "补水面膜");
        shown(root(detail), "评价");
        Activity page = openNext(500);
        shown(root(page), "提交");
        assertEquals(page.getString(R.string.str_please_select_least_one_comment), latestToast());
        type(page.findViewById(R.id.et_comment), "面膜很补水，包装完好");
        tap(page.findViewById(R.id.ratingbar_score));
        // a photo from the gallery through the row's add tile and the app's picker
        java.io.File photo = java.io.File.createTempFile("comment", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        addPhoto(photo);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View row = (View) page.findViewById(R.id.et_comment).getParent();
        tap(first(first(row, androidx.recyclerview.widget.RecyclerView.class), android.widget.ImageView.class));
        tap(findAnywhere("从相册选择"));
        Activity picker = openNext(0);
        settle(1000);
        tap(first(first(root(picker), androidx.recyclerview.widget.RecyclerView.class), android.widget.ImageView.class));
        shown(root(picker), "确定(1/6)");
        settle(500);
        // the submit button takes one tap a second
        Thread.sleep(1100);
        settle(1100);
        shown(root(page), "提交");
        await(page::isFinishing);
        CommentShareListActivity.start(from);
        Activity list = openNext(500);
        shown(root(list), "已评价");
        await(() -> find(root(list), "恒雾 补水面膜 10片") != null);
        // the tab's page has slid in (查看 at the row's end shows last)
        settle(500);
        tap(((View) find(root(list), "恒雾 补水面膜 10片").getParent()).findViewById(R.id.row_4));
        Activity shown = openNext(500);
        assertTrue(shown instanceof CommentDetailActivity);
        await(() -> find(root(shown), "面膜很补水，包装完好") != null);
        assertNotNull(find(root(shown), "面膜很补水，包装完好"));
        // its photo shows as a cell of the grid
        android.widget.ImageView cell = first(first(root(shown), androidx.recyclerview.widget.RecyclerView.class), android.widget.ImageView.class);
        float dp = shown.getResources().getDisplayMetrics().density;
        assertTrue(cell.isShown() && cell.getWidth() > 40 * dp && cell.getHeight() > 40 * dp);
    }

    /** Favourites' all / available switch shows; a favourite goes to the cart from its row, and is then removed; the articles tab shows the kept posts. */
    @Test
    public void favouriteGoesToTheCartThenIsRemoved() throws Exception {
        await(ProductApi.getInstance().addFavorite("1002"));
        int before = cartCount();
        CollectListActivity.start(from);
        Activity page = openNext(500);
        await(() -> find(root(page), "奥蕾 修护面霜 100ml") != null);
        tap(((View) find(root(page), "奥蕾 修护面霜 100ml").getParent()).findViewById(R.id.row_17));
        await(() -> cartCount() > before);
        assertEquals(before + 1, cartCount());
        tap(root(page), "可用");
        settle(1000);
        await(() -> find(root(page), "奥蕾 修护面霜 100ml") != null);
        tap(((View) find(root(page), "奥蕾 修护面霜 100ml").getParent()).findViewById(R.id.row_16));
        tap(dialogRoot(), "确定");
        await(() -> favourites() == 0);
        assertEquals(0, favourites());
        tap(root(page), "文章");
        await(() -> find(root(page), page.getString(R.string.str_not_collect_article_hint)) != null);
        assertNotNull(find(root(page), page.getString(R.string.str_not_collect_article_hint)));
    }

    /** From the round table's list the user opens the vote post, votes (counted and said so) and comments (the comment shows on the post, its 回复 opens the reply page); on the PK post a tap on a side votes for it. */
    @Test
    public void roundTablePostIsVotedOnAndCommented() throws Exception {
        PageRouter.openLink(from, "type=round_table_list");
        Activity list = openNext(500);
        shown(root(list), "投票选出心头好");
        Activity page = openNext(500);
        shown(root(page), "02 豆沙");
        tap(page.findViewById(R.id.tv_vote));
        await(() -> page.getString(R.string.str_vote_success).equals(latestToast()));
        assertEquals(1, await(RoundTableApi.getInstance().getRoundTableDetail(2)).getResult().getVote_count());
        shown(root(page), page.getString(R.string.str_please_say_you_think));
        Activity write = openNext(500);
        // the title bar's 取消 shows at the size its model sets (font_15), not at the text's default
        TextView cancel = (TextView) find(root(write), page.getString(R.string.str_cancel));
        assertEquals(write.getResources().getDimensionPixelSize(R.dimen.font_15), cancel.getTextSize(), 0.01f);
        type(write.findViewById(R.id.et_comment), "豆沙色最百搭");
        shown(root(write), page.getString(R.string.str_publish));
        await(() -> comments() > 0);
        assertEquals(1, comments());
        assertNotNull(find(root(page), "豆沙色最百搭"));
        // the comment's 回复 opens the page that replies to it
        tap(root(page), page.getString(R.string.str_reply));
        assertEquals(RoundTableCommentSubmitActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the PK post: a tap on a side votes for it, and its share and 已选 show in place of the sides
        PageRouter.openLink(from, "type=round_table_list");
        Activity pkList = openNext(500);
        shown(root(pkList), "正方 vs 反方");
        Activity pk = openNext(500);
        shown(root(pk), "按宝宝情况");
        await(() -> find(root(pk), "已选：按宝宝情况") != null);
        assertNotNull(find(root(pk), "100%"));
        assertNotNull(find(root(pk), pk.getString(R.string.str_share_my_vote_and_standpoint)));
        assertEquals(1, await(RoundTableApi.getInstance().getRoundTableDetail(3)).getResult().getVoteItemEntityList().get(1).getVote_count());
    }

    /** The user taps the round-table post's share icon before the post has come back: nothing happens, and once it shows the share goes on. */
    @Test
    public void roundTableShareTappedBeforeThePostHasComeBackWaitsForIt() throws Exception {
        PageRouter.openLink(from, "type=round_table_list");
        Activity list = openNext(500);
        shown(root(list), "换季如何保湿");
        Intent intent = nextStarted();
        Field running = shopserver.ShopServer.class.getDeclaredField("running");
        running.setAccessible(true);
        Activity page;
        // the stand-in answers nothing while its lock is held, as over a slow network
        synchronized (running.get(null)) {
            page = Robolectric.buildActivity(RoundTableDetailActivity.class, intent).setup().get();
            tap(lastClickable(page.findViewById(R.id.row_1)));
        }
        await(() -> find(root(page), "秋冬护肤指南") != null);
        tap(lastClickable(page.findViewById(R.id.row_1)));
        String notInstalled = page.getString(R.string.str_wechat_not_installed_hint);
        await(() -> notInstalled.equals(latestToast()));
        assertEquals(notInstalled, latestToast());
    }

    // ---------------------------------------------------------------- the user's ways in

    /** The detail a user opens from the orders list's tab (status) by tapping the seed's past order with that product. */
    Activity pastOrder(String status, String product) throws Exception {
        String number = await(OrderApi.getInstance().getOrderList(status, 1, 10, product)).getResult().getOrderList().get(0).getOrderNumber();
        OrderListActivity.start(from, status);
        Activity list = openNext(500);
        shown(root(list), number);
        return openNext(1000);
    }

    /** Taps the text once the page shows it (it loads from the server). */
    static void shown(View root, String text) throws InterruptedException {
        await(() -> find(root, text) != null);
        tap(root, text);
    }

    static int rmaStatus() {
        try {
            return await(UserApi.getInstance().fetchPostSaleList(1, 10)).getResult().getList().get(0).getStatus();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static int comments() {
        try {
            return await(RoundTableApi.getInstance().getCommentListBySort(2, 0, 1, 10)).getResult().getCount();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static int favourites() {
        try {
            return await(UserApi.getInstance().fetchCollectList(1, 10, 0)).getResult().getProducts().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static int cartCount() {
        try {
            return await(CartRepository.getInstance().getCartCount()).getResult().getTotalCount();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A paid order (the billing stand-in answers unpaid; only the test's own call settles it). */
    static String paidOrder() throws Exception {
        String number = placeOrder();
        shopserver.ShopServer.markPaid(number);
        return number;
    }

    /** A new order for seed product 1001 through the app's own repositories; returns its number. */
    static String placeOrder() throws Exception {
        await(AddressRepository.getInstance().addAddress(shanghaiAddress()));
        await(CartRepository.getInstance().addToCart("1001", 1));
        int addressId = await(OrderApi.getInstance().getConfirmOrderData(false)).getResult().getAddress().getId();
        return await(OrderApi.getInstance().submitOrder(addressId, "", "", 0, 0)).getResult().getOrderNum();
    }

    static String status(String number) {
        try {
            return await(OrderApi.getInstance().getOrderDetail(number)).getResult().getStatus();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View dialogRoot() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }
}
