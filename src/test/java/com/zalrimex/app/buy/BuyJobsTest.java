package com.zalrimex.app.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrimex.app.util.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buy jobs through the app's own pages against the shop server stand-in: add to cart from a
 * home card, the cart tab, confirm order, the cashier and the server's payment
 * answer, addresses and identity cards. Logged in as the app does, through the
 * login page's password form. A tall screen lets the lists lay out every row.
 */@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
public class BuyJobsTest extends com.zalrimex.app.JobTestSupport {

    /** The terms were agreed before: the app is initialised as on its later starts. */
    @Before
    public void initialiseApp() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** A home card's cart button adds the product; the cart tab's badge follows. */
    @Test
    public void homeCardAddsToCartAndTheBadgeFollows() throws Exception {
        com.zalrimex.app.api3.UserSession.getInstance().logout();
        Activity main = openMain(0);
        View card = find(main.getWindow().getDecorView(), "奥蕾 修护面霜 50ml");
        assertNotNull(card);
        tap(((View) card.getParent()).findViewById(com.azoya.cecsfn.R.id.row_11));
        settle(1500);
        List<View> badges = new ArrayList<>();
        collect(main.getWindow().getDecorView(), com.azoya.cecsfn.R.id.fl_badge_container, badges);
        assertEquals("1", texts(badges.get(3)).trim());
    }

    /**
     * The cart tab lists store and item; a pull down at its top reloads it; its + and a typed quantity
     * re-price the cart, the total's detail lists the amounts, settle opens confirm order.
     */
    @Test
    public void cartTabRepricesAQuantityStepAndSettles() throws Exception {
        login("13800000001", "test1234");
        emptyCart();
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1001", 1));
        Activity main = openMain(3);
        View root = main.getWindow().getDecorView();
        // added while the cart shows: the cart's refresh layout, pulled at the list's top, loads it
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1018", 1));
        assertNotNull(pull(root));
        await(() -> find(root, "晨元 维生素C咀嚼片 60粒") != null);
        assertNotNull(find(root, "已满足【美妆满300减30】"));
        // the met promotion's message and the one not met yet, each readable, in their two colours
        int met = ((TextView) find(root, "已满足【美妆满300减30】")).getCurrentTextColor();
        int notMet = ((TextView) find(root, "母婴保健满500减60，还差402.98元")).getCurrentTextColor();
        assertTrue(met >>> 24 == 0xFF && notMet >>> 24 == 0xFF && met != notMet);
        assertNotNull(find(root, "保税一号仓"));
        View row = row(find(root, "奥蕾 修护面霜 50ml"));
        // member prices 322.42 + 97.02, less 30 off from 300 in store 1, store 2's 25 freight
        // (store 1 ships free from 199), tax 9.1% of each store's net: 449.88
        assertNotNull(find(root, "¥449.88"));
        // the store's circle takes store 1 out of the total and back: 97.02 + 25 + 8.83 left
        View storeCircle = ((ViewGroup) find(root, "保税一号仓").getParent().getParent()).getChildAt(0);
        tap(storeCircle);
        await(() -> find(root, "¥130.85") != null);
        assertNotNull(find(root, "¥130.85"));
        tap(storeCircle);
        await(() -> find(root, "¥449.88") != null);
        assertNotNull(find(root, "¥449.88"));
        EditText qty = row.findViewById(com.azoya.cecsfn.R.id.et_qty);
        tap(row.findViewById(com.azoya.cecsfn.R.id.row_4));
        settle(1500);
        assertEquals("2", qty.getText().toString());
        // two creams: 644.84 + 97.02 - 30 + 25 freight + tax 55.95 + 8.83
        assertNotNull(find(root, "¥801.64"));
        type(qty, "3");
        ime(qty);
        settle(1500);
        // three: 967.26 + 97.02 - 30 + 25 + tax 85.29 + 8.83
        assertNotNull(find(root, "¥1153.4"));
        tap(root, "明细");
        settle(500);
        View detail = findAnywhere("商品小计");
        assertNotNull(findAnywhere("-¥30"));
        tap(detail.getRootView());
        settle(500);
        tap(root, "去结算(2件)");
        assertEquals(com.zalrimex.app.view.activity.ConfirmOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The cart's coupon row opens the coupon page; the coupon picked and confirmed there comes off the total. */
    @Test
    public void cartCouponIsChosenAndUsedAndTheTotalFallsByIt() throws Exception {
        login("13800000001", "test1234");
        emptyCart();
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1018", 2));
        Activity main = openMain(3);
        View root = main.getWindow().getDecorView();
        // 194.04 + 25 freight + tax 17.66
        assertNotNull(find(root, "¥236.7"));
        assertNotNull(find(root, "1张可用"));
        tap(root, "选择");
        Activity coupons = openNext(1500);
        View page = coupons.getWindow().getDecorView();
        assertNotNull(find(page, "平台券"));
        tap(page, "新人券");
        settle(1500);
        assertNotNull(find(page, "已选优惠券，共省¥20"));
        tap(page, "确定");
        settle(1500);
        assertTrue(coupons.isFinishing());
        assertNotNull(find(root, "已省¥20"));
        assertNotNull(find(root, "¥216.7"));
        await(com.zalrimex.app.api2.CouponRepository.getInstance().cancelCouponUse());
    }

    /**
     * With the store's gift threshold met, 选择赠品 opens the gift sheet and the gift picked there shows as a
     * cart row; the sample sheet picks a free sample; another delivery line takes its freight.
     */
    @Test
    public void cartGiftSampleAndDeliveryLineArePickedInTheirSheets() throws Exception {
        login("13800000002", "pass5678");
        emptyCart();
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1001", 1));
        Activity main = openMain(3);
        View root = main.getWindow().getDecorView();
        tap(root, "选择赠品");
        settle(500);
        tap(row(findAnywhere("奥蕾 修护面霜 小样 5ml")).findViewById(com.azoya.cecsfn.R.id.row_1));
        tap(findAnywhere("确定"));
        settle(1500);
        assertNotNull(find(root, "赠品奥蕾 修护面霜 小样 5ml"));
        // the gift's picture beside its name opens the gift's product
        View picture = ((ViewGroup) find(root, "赠品奥蕾 修护面霜 小样 5ml").getParent().getParent()).getChildAt(1);
        assertTrue(picture.getWidth() > 1);
        tap(picture);
        assertEquals(com.zalrimex.app.view.activity.ProductDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root, "选择小样");
        settle(500);
        tap(row(findAnywhere("恒雾 面膜 小样 1片")).findViewById(com.azoya.cecsfn.R.id.row_1));
        tap(findAnywhere("确定"));
        settle(1500);
        assertNotNull(find(root, "小样恒雾 面膜 小样 1片"));
        assertNotNull(find(root, "运费¥12.00"));
        tap(root, "切换配送方式");
        settle(500);
        tap(findAnywhere("顺丰加急"));
        tap(findAnywhere("确定"));
        settle(1500);
        assertNotNull(find(root, "运费¥27.00"));
        await(com.zalrimex.app.api2.CartRepository.getInstance().selectLine(1, 1));
    }

    /** The seed user's line that went off sale shows among the expired rows; 清空失效商品 clears it. */
    @Test
    public void cartExpiredRowIsShownAndCleared() throws Exception {
        login("13800000001", "test1234");
        View root = openMain(3).getWindow().getDecorView();
        assertNotNull(find(root, "已下架"));
        assertNotNull(find(root, "奥蕾 修护礼盒 限定版"));
        tap(root, "清空失效商品");
        tap(findAnywhere("确定"));
        settle(1500);
        assertNull(find(root, "奥蕾 修护礼盒 限定版"));
    }

    /** Confirm order prices the cart from the stand-in's prices and submits to the cashier. */
    @Test
    public void confirmOrderPricesTheCartAndSubmitsToTheCashier() throws Exception {
        cartToConfirm("13800000001", "test1234", "1001");
        Activity confirm = confirmPage();
        View root = confirm.getWindow().getDecorView();
        // the silver member's 322.42, less 30 off from 300, freight 12 waived from 199, tax 9.1% of 292.42
        await(() -> find(root, "¥319.03") != null);
        assertNotNull(find(root, "¥319.03"));
        assertNotNull(find(root, "寄送至：上海市上海市黄浦区南京东路1号"));
        // each price row reads as one line: its amount at the right of its caption
        View subtotal = find(root, "商品小计"), subtotalAmount = ((View) subtotal.getParent()).findViewById(com.azoya.cecsfn.R.id.row_4);
        assertTrue(subtotalAmount.getTop() >= subtotal.getTop() && subtotalAmount.getBottom() <= subtotal.getBottom() && subtotalAmount.getLeft() > subtotal.getRight());
        // the add row opens the new-address form, the address row the address choice
        tap(root, confirm.getString(com.azoya.cecsfn.R.string.add_the_shipping_address));
        assertEquals(com.zalrimex.app.view.activity.EditDeliveryAddressActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(root, "上海市上海市黄浦区南京东路1号");
        assertEquals(com.zalrimex.app.view.activity.SelectDeliveryAddressActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        verifyNumber(root, "11010519491231002X"); // the 保税一号仓 line asks for the consignee's ID number
        tap(root, "提交");
        await(() -> confirm.getString(com.azoya.cecsfn.R.string.str_submit_success).equals(latestToast()));
        assertEquals(confirm.getString(com.azoya.cecsfn.R.string.str_submit_success), latestToast());
        Intent cashier = nextStarted();
        assertEquals(com.zalrimex.app.view.activity.CheckoutActivity.class.getName(), cashier.getComponent().getClassName());
        assertTrue(cashier.getStringExtra("data").length() > 0);
    }

    /**
     * A 保税一号仓 order asks for the consignee's ID number: 提交 before it says so, a wrong number is refused, the
     * right one shows masked and verified; the payer's control opens the real-name dialog, which refuses a wrong number,
     * and the payer saved shows with 编辑; 提交 goes on, and the next order to that address shows the number masked and verified.
     */
    @Test
    public void confirmOrderVerifiesTheConsigneesNumberAndThePayer() throws Exception {
        cartToConfirm("13800000002", "pass5678", "1001");
        View root = confirmPage().getWindow().getDecorView();
        tap(root, "提交");
        assertEquals(host().getString(com.azoya.cecsfn.R.string.please_verify_your_identity_card_number), latestToast());
        verifyNumber(root, "110105194912310021");
        assertEquals(host().getString(com.azoya.cecsfn.R.string.please_fill_in_the_correct_id_number), latestToast());
        verifyNumber(root, "11010519491231002X");
        assertNotNull(find(root, "1****************X"));
        assertNotNull(find(root, "已验证"));
        tap(root.findViewById(com.azoya.cecsfn.R.id.tv_payer_edit));
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(com.azoya.cecsfn.R.id.row_5), "李四");
        for (String number : new String[]{"110105194912310021", "11010519491231002X"}) {
            type(dialog.findViewById(com.azoya.cecsfn.R.id.row_3), number);
            tap(dialog, "确定");
            settle(1500);
        }
        assertNotNull(find(root, "李四  1****************X"));
        assertNotNull(find(root, "编辑"));
        tap(root, "提交");
        assertEquals(com.zalrimex.app.view.activity.CheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1001", 1));
        View again = confirmPage().getWindow().getDecorView();
        assertNotNull(find(again, "1****************X"));
        assertNotNull(find(again, "已验证"));
    }

    /**
     * A 海外直邮店 order asks for the consignee's ID photos, the payer being the user's 实名认证 card: each card takes
     * a photo from the gallery, the upload is accepted, and 提交 goes on to the cashier.
     */
    @Test
    public void confirmOrderUploadsTheConsigneesIdPhotos() throws Exception {
        cartToConfirm("13800000001", "test1234", "1013");
        await(com.zalrimex.app.api.client.UserApi.getInstance().verifyIdentityCard("王五", "11010519491231002X", "", "", 1));
        Activity confirm = confirmPage();
        View root = confirm.getWindow().getDecorView();
        pickPhoto(confirm, find(root, confirm.getString(com.azoya.cecsfn.R.string.str_upload_id_card_tip_front)));
        pickPhoto(confirm, find(root, confirm.getString(com.azoya.cecsfn.R.string.str_upload_id_card_tip_reverse)));
        tap(root, confirm.getString(com.azoya.cecsfn.R.string.str_upload));
        await(() -> confirm.getString(com.azoya.cecsfn.R.string.identity_card_img_verification_successful).equals(latestToast()));
        tap(root, "提交");
        assertEquals(com.zalrimex.app.view.activity.CheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A 海外直邮店 order from a new user (no payer, no 实名认证 card) asks on the page for the consignee's number, not
     * the photos: 提交 before it says so, a wrong number is refused, the right one verified, and 提交 goes on to the
     * cashier (the photos then follow from the order's detail, OrdersJobsTest).
     */
    @Test
    public void confirmOrderWithoutAPayerTakesTheNumberAndLeavesThePhotosToTheOrder() throws Exception {
        signUp("13800000009");
        await(com.zalrimex.app.api2.AddressRepository.getInstance().addAddress(shanghaiAddress()));
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1013", 1));
        Activity confirm = confirmPage();
        View root = confirm.getWindow().getDecorView();
        tap(root, "提交");
        assertEquals(confirm.getString(com.azoya.cecsfn.R.string.please_verify_your_identity_card_number), latestToast());
        verifyNumber(root, "110105194912310021");
        assertEquals(confirm.getString(com.azoya.cecsfn.R.string.please_fill_in_the_correct_id_number), latestToast());
        verifyNumber(root, "11010519491231002X");
        assertNotNull(find(root, "已验证"));
        tap(root, "提交");
        assertEquals(com.zalrimex.app.view.activity.CheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The confirm page of the cart's checked lines, opened as the cart's settle does, once its 提交 shows. */
    /** Signed in, with an address and the product alone in the cart, as before a confirm page. */
    static void cartToConfirm(String account, String password, String productId) throws Exception {
        login(account, password);
        emptyCart();
        await(com.zalrimex.app.api2.AddressRepository.getInstance().addAddress(shanghaiAddress()));
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart(productId, 1));
    }

    static Activity confirmPage() throws Exception {
        com.zalrimex.app.view.activity.ConfirmOrderActivity.start(host(), false);
        Activity confirm = openNext(1500);
        await(() -> find(confirm.getWindow().getDecorView(), "提交") != null);
        return confirm;
    }

    /** The consignee's ID number typed on the confirm page and 验证 tapped. */
    static void verifyNumber(View root, String number) throws Exception {
        type(root.findViewById(com.azoya.cecsfn.R.id.row_2), number);
        tap(root.findViewById(com.azoya.cecsfn.R.id.tv_verify));
        settle(1500);
    }

    /**
     * The cashier lists the methods; Alipay's stand-in answers cancelled, "payment finished" is
     * checked with the server (not paid); paying again, once the server stand-in has marked the order
     * paid, "payment finished" opens the result page.
     */
    @Test
    public void cashierShowsNotPaidUntilTheServerMarksThePayment() throws Exception {
        login("13800000002", "pass5678");
        emptyCart();
        await(com.zalrimex.app.api2.AddressRepository.getInstance().addAddress(shanghaiAddress()));
        List<com.zalrimex.app.entity.AddressEntity> list = await(com.zalrimex.app.api2.AddressRepository.getInstance().getAddressList()).getResult();
        int addressId = list.get(list.size() - 1).getId();
        await(com.zalrimex.app.api2.AddressRepository.getInstance().verifyAddressIdentity("11010519491231002X", addressId));
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart("1001", 1));
        String order = await(com.zalrimex.app.api.remote.OrderApi.getInstance().submitOrder(addressId, "", "", 0, 0)).getResult().getOrderNum();
        com.zalrimex.app.view.activity.CheckoutActivity.start(host(), order);
        Activity cashier = openNext(1500);
        View root = cashier.getWindow().getDecorView();
        await(() -> find(root, "¥326.21") != null);
        assertNotNull(find(root, "¥326.21"));
        java.util.function.ToIntFunction<View> top = v -> { int[] at = new int[2]; v.getLocationOnScreen(at); return at[1]; };
        assertTrue(top.applyAsInt(find(root, cashier.getString(com.azoya.cecsfn.R.string.str_to_pay))) > top.applyAsInt(find(root, "京东支付"))); // under the methods
        tap(root, "支付宝");
        tap(root, cashier.getString(com.azoya.cecsfn.R.string.str_to_pay));
        settle(1500);
        tap(findAnywhere(cashier.getString(com.azoya.cecsfn.R.string.str_pay_finished)));
        await(() -> findAnywhere(cashier.getString(com.azoya.cecsfn.R.string.str_order_not_paid_hint)) != null);
        assertNotNull(findAnywhere(cashier.getString(com.azoya.cecsfn.R.string.str_order_not_paid_hint)));
        tap(findAnywhere(cashier.getString(com.azoya.cecsfn.R.string.str_confirm)));
        settle(1500);
        tap(root, "支付宝");
        tap(root, cashier.getString(com.azoya.cecsfn.R.string.str_to_pay));
        settle(1500);
        // meanwhile the payment reaches the server
        shopserver.ShopServer.markPaid(order);
        tap(findAnywhere(cashier.getString(com.azoya.cecsfn.R.string.str_pay_finished)));
        Intent result = nextStarted();
        assertEquals(com.zalrimex.app.view.activity.CheckoutSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(order, result.getStringExtra("data"));
        // The result page shows the paid result and amount; 查看订单 opens the order's detail page
        Activity paid = Robolectric.buildActivity(com.zalrimex.app.view.activity.CheckoutSuccessActivity.class, result).setup().get();
        settle(1500);
        View page = paid.getWindow().getDecorView();
        assertNotNull(find(page, paid.getString(com.azoya.cecsfn.R.string.str_pay_successfully)));
        assertNotNull(find(page, "¥326.21"));
        // a 保税一号仓 order waits for no ID photos: no upload tip here, and its detail offers no upload
        assertNull(find(page, paid.getString(com.azoya.cecsfn.R.string.str_please_upload_id_card_to_order)));
        drainStarted();
        tap(page, "查看订单");
        Activity detail = openNext(1500);
        assertEquals(order, detail.getIntent().getStringExtra("data"));
        await(() -> find(detail.getWindow().getDecorView(), order) != null);
        assertNotNull(find(detail.getWindow().getDecorView(), "支付宝")); // the method's name, as the cashier listed it
        assertNull(find(detail.getWindow().getDecorView(), paid.getString(com.azoya.cecsfn.R.string.str_upload_id_card_photo)));
    }

    /**
     * The address list shows the saved address; "add" opens the form, whose own checks refuse
     * an empty receiver and then, with a receiver typed, a missing area; the area is picked on the
     * wheels (a tap on the entry under the middle one) and the new address joins the list.
     */
    @Test
    public void addressListAndTheFormRefusesMissingFields() throws Exception {
        login("13800000001", "test1234");
        await(com.zalrimex.app.api2.AddressRepository.getInstance().addAddress(shanghaiAddress()));
        com.zalrimex.app.view.activity.SelectDeliveryAddressActivity.start(host());
        Activity list = openNext(1500);
        assertNotNull(find(list.getWindow().getDecorView(), "上海市上海市黄浦区南京东路1号"));
        tap(list.getWindow().getDecorView(), list.getString(com.azoya.cecsfn.R.string.str_new_delivery_address));
        Activity form = openNext(1500);
        View root = form.getWindow().getDecorView();
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_save));
        assertEquals(form.getString(com.azoya.cecsfn.R.string.str_receiver_input_hint), latestToast());
        type(root.findViewById(com.azoya.cecsfn.R.id.et_name), "李四");
        settle(1200);
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_save));
        assertEquals(form.getString(com.azoya.cecsfn.R.string.str_area_select_hint), latestToast());
        TextView area = root.findViewById(com.azoya.cecsfn.R.id.tv_area_value);
        tap(area);
        settle(500);
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[]{com.azoya.cecsfn.R.id.wv_province, com.azoya.cecsfn.R.id.wv_city, com.azoya.cecsfn.R.id.wv_district}) {
            tapEntryUnderTheMiddle(picker.findViewById(id));
            settle(1500);
        }
        tap(picker, form.getString(com.azoya.cecsfn.R.string.str_confirm));
        settle(500);
        assertEquals("北京市北京市东城区", area.getText().toString());
        type(root.findViewById(com.azoya.cecsfn.R.id.et_street), "人民路88号1栋2单元");
        type(root.findViewById(com.azoya.cecsfn.R.id.et_phone), "13912345678");
        type(root.findViewById(com.azoya.cecsfn.R.id.et_email), "lisi@example.com");
        settle(1200);
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_save));
        await(() -> find(list.getWindow().getDecorView(), "北京市北京市东城区人民路88号1栋2单元") != null);
    }

    /** The default address edited and saved stays the default (the form's switch restores it). */
    @Test
    public void editedDefaultAddressStaysDefault() throws Exception {
        login("13800000001", "test1234");
        com.zalrimex.app.entity.AddressEntity address = shanghaiAddress();
        address.setStreet("淮海中路8号上海广场");
        address.setEmail("zhangsan@example.com");
        await(com.zalrimex.app.api2.AddressRepository.getInstance().addAddress(address));
        com.zalrimex.app.view.activity.SelectDeliveryAddressActivity.start(host());
        View list = openNext(1500).getWindow().getDecorView();
        tap(row(find(list, "上海市上海市黄浦区淮海中路8号上海广场")), "编辑");
        Activity form = openNext(1500);
        tap(form.getWindow().getDecorView(), form.getString(com.azoya.cecsfn.R.string.str_save));
        settle(1500);
        assertNotNull(find(row(find(list, "上海市上海市黄浦区淮海中路8号上海广场")), "默认"));
    }

    /**
     * The empty identity card list leads to the add form, whose own checks refuse an empty
     * name, a wrong ID number and then missing photos; both photos picked from the gallery (handed
     * back as the device's picker does), the card is verified and listed.
     */
    @Test
    public void identityCardFormChecksNameNumberAndPhotos() throws Exception {
        login("13800000002", "pass5678");
        com.zalrimex.app.view.activity.IdentityCardListActivity.Companion.start(host());
        Activity list = openNext(1500);
        tap(list.getWindow().getDecorView(), list.getString(com.azoya.cecsfn.R.string.add_identity_authentication));
        Activity form = openNext(1500);
        View root = form.getWindow().getDecorView();
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_submit));
        assertEquals(form.getString(com.azoya.cecsfn.R.string.name_cannot_be_empty), latestToast());
        type(root.findViewById(com.azoya.cecsfn.R.id.et_real_name), "张三");
        type(root.findViewById(com.azoya.cecsfn.R.id.et_id_number), "110105194912310021");
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_submit));
        assertEquals(form.getString(com.azoya.cecsfn.R.string.please_fill_in_the_correct_id_number), latestToast());
        type(root.findViewById(com.azoya.cecsfn.R.id.et_id_number), "11010519491231002X");
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_submit));
        assertEquals(form.getString(com.azoya.cecsfn.R.string.str_please_upload_id_front_back_img), latestToast());
        java.io.File photo = java.io.File.createTempFile("idcard", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        addPhoto(photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int side : new int[]{com.azoya.cecsfn.R.string.str_upload_id_card_tip_front, com.azoya.cecsfn.R.string.str_upload_id_card_tip_reverse}) {
            tap(root, form.getString(side));
            tap(findAnywhere(form.getString(com.azoya.cecsfn.R.string.str_pick_from_album)));
            Intent pick = nextStarted();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
            settle(500);
        }
        tap(root, form.getString(com.azoya.cecsfn.R.string.str_submit));
        settle(1500);
        assertEquals(form.getString(com.azoya.cecsfn.R.string.congratulations_on_your_successful_verification), latestToast());
        await(() -> find(list.getWindow().getDecorView(), "张三") != null);
        // one row: the number beside the name, then the uploaded card's pictures
        View name = find(list.getWindow().getDecorView(), "张三"), number = find(list.getWindow().getDecorView(), "1101**********002X");
        assertTrue(number.getTop() < name.getBottom() && number.getLeft() >= name.getRight());
        View front = list.findViewById(com.azoya.cecsfn.R.id.ivIdCartFront), back = list.findViewById(com.azoya.cecsfn.R.id.ivIdCartReverse);
        float dp = list.getResources().getDisplayMetrics().density;
        assertTrue(front.isShown() && front.getHeight() > 40 * dp && back.isShown() && back.getHeight() > 40 * dp);
    }

    /**
     * A cart promotion's 去凑单 opens the add-on list: its promotion row and tabs with their
     * words, the store's products; a card's cart button adds one and the subtotal line follows.
     */
    @Test
    public void cartPromotionOpensTheAddOnListWithProducts() throws Exception {
        tap(cartWith("1018"), "去凑单");
        Activity addons = openNext(1500);
        assertEquals(com.zalrimex.app.view.activity.AddonsSearchResultActivity.class, addons.getClass());
        settle(1500);
        View root = addons.getWindow().getDecorView();
        assertNotNull(find(root, "海外直邮店商品适用"));
        assertNotNull(find(root, addons.getString(com.azoya.cecsfn.R.string.str_price_tab)));
        assertNotNull(find(root, "¥97.02"));
        View card = (View) find(root, "棉湾 婴儿配方奶粉 1段 900g").getParent();
        tap(card.findViewById(com.azoya.cecsfn.R.id.iv_add_cart));
        settle(1500);
        // vitamin C 97.02 and the formula's member price 262.64
        assertNotNull(find(root, "¥359.66"));
        // the sort picked in the sort popup names the sort tab
        tap(root, addons.getString(com.azoya.cecsfn.R.string.str_synthesize));
        tap(findAnywhere(addons.getString(com.azoya.cecsfn.R.string.str_sale_descend)));
        settle(1500);
        assertNotNull(find(root.findViewById(com.azoya.cecsfn.R.id.lly_synthesize), addons.getString(com.azoya.cecsfn.R.string.str_sale_descend)));
        // with no keyword the keyword bar is hidden, so the grey search box shows; a keyword typed there lists the matching add-ons
        assertTrue(!((com.zalrimex.app.view.activity.AddonsSearchResultActivity) addons).getViewModel().getViewInterface().getBinding().llySearchBar.isShown());
        tap(root, addons.getString(com.azoya.cecsfn.R.string.str_search_product));
        Activity search = openNext(1500);
        View field = search.findViewById(com.azoya.cecsfn.R.id.row_1);
        type(field, "纸尿裤");
        ime(field);
        View found = openNext(3000).getWindow().getDecorView();
        assertNotNull(find(found, "纸尿裤"));
        assertNotNull(find(found, "棉湾 轻薄纸尿裤 M 码 60片"));
        assertNull(find(found, "棉湾 婴儿配方奶粉 1段 900g"));
    }

    /** An unmet gift promotion's 查看赠品 lists its gifts under the rule, whose 去凑单 opens that gift promotion's add-ons. */
    @Test
    public void cartGiftListOpensThePromotionsAddOns() throws Exception {
        tap(cartWith("1005"), "查看赠品");
        settle(500);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去凑单");
        Activity addons = openNext(1500);
        assertEquals(com.zalrimex.app.view.activity.AddonsSearchResultActivity.class, addons.getClass());
        settle(1500);
        assertNotNull(find(addons.getWindow().getDecorView(), "保税一号仓商品适用"));
        // the gift rule's add-ons (97.02 of 200), not the store's 满300减30
        assertNotNull(find(addons.getWindow().getDecorView(), "美妆满200赠面霜小样，还差102.98元"));
    }

    static void login(String phone, String password) throws Exception {
        com.zalrimex.app.api3.UserSession.getInstance().logout();
        logIn(phone, password);
        drainStarted();
    }

    /** A new user signs up on the login page with the SMS code the stand-in sends. */
    static void signUp(String phone) throws Exception {
        com.zalrimex.app.api3.UserSession.getInstance().logout();
        Activity login = Robolectric.buildActivity(com.zalrimex.app.view.activity.LoginActivity.class).setup().get();
        settle(400);
        type(login.findViewById(com.azoya.cecsfn.R.id.et_phone), phone);
        tap(login.findViewById(com.azoya.cecsfn.R.id.cb_private));
        drainStarted();
        tap(login.getWindow().getDecorView(), login.getString(com.azoya.cecsfn.R.string.str_get_sms_code));
        Activity sms = openNext(500);
        await(() -> !shopserver.ShopServer.lastCode(phone).isEmpty());
        type(sms.findViewById(com.azoya.cecsfn.R.id.et_sms_code), shopserver.ShopServer.lastCode(phone));
        tap(sms.getWindow().getDecorView(), sms.getString(com.azoya.cecsfn.R.string.str_login));
        await(() -> com.zalrimex.app.api3.UserSession.getInstance().isLoggedIn());
        drainStarted();
    }

    /** The cart tab of the seed user with one of that product in the cart alone. */
    static View cartWith(String productId) throws Exception {
        login("13800000001", "test1234");
        emptyCart();
        await(com.zalrimex.app.api2.CartRepository.getInstance().addToCart(productId, 1));
        return openMain(3).getWindow().getDecorView();
    }

    /** An activity to start pages from, as the app's own pages do. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Activity openMain(int tab) throws Exception {
        com.zalrimex.app.view.activity.MainActivity.start(RuntimeEnvironment.getApplication(), tab);
        Activity a = openNext(1500);
        settle(3000);
        return a;
    }

    /** Deletes what an earlier test left in the cart, through the app's own cart calls. */
    static void emptyCart() throws Exception {
        com.zalrimex.app.entity.ShopCartDataEnttiy cart = await(com.zalrimex.app.api2.CartRepository.getInstance().getCartInfo()).getResult();
        List<Integer> ids = new ArrayList<>();
        if (cart.getGroup() != null) for (com.zalrimex.app.entity.ShopCartGroupEntity g : cart.getGroup())
            for (com.zalrimex.app.entity.ShopCartPromotionItemEntity p : g.getGroupPromotionItems())
                for (com.zalrimex.app.entity.ShopCartItemEntity i : p.getItems()) ids.add(i.getItemId());
        if (!ids.isEmpty()) await(com.zalrimex.app.api2.CartRepository.getInstance().deleteCartItems(ids));
    }

    /** The list row (a direct child of its RecyclerView) that a view is in. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The list a row's view is in. */
    static View list(View v) {
        while (!(v instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the entry under a wheel's middle one (a wheel shows seven). */
    static void tapEntryUnderTheMiddle(View wheel) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f + wheel.getHeight() / 7f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            wheel.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
