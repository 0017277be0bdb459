/*
 * Drives the buy jobs as plain JUnit calls through the app's Retrofit interfaces, blocking on each
 * call's first emission so that steps run strictly in order. Sessions come from ApiFlowSupport:
 * newSession fetches a new guest token, and loggedIn also signs in a seed user before handing back
 * the Retrofit. ShopServer is started once for the class before any test runs. Whatever one call
 * leaves on the server, such as cart lines, an address or a paid mark, is what the next call in
 * the same test reads back.
 */
package com.zalrimex.app.api;

import static com.zalrimex.app.JobTestSupport.shanghaiAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalrimex.app.bean.Constants;
import com.zalrimex.app.entity.AddCartEntity;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.CashierEntity;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.IdentityCardListModel;
import com.zalrimex.app.entity.PaymentSuccessEntity;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.SubmitOrderEntity;
import com.zalrimex.app.entity.param.AddCartParam;
import com.zalrimex.app.entity.param.CartQtyParam;
import com.zalrimex.app.entity.param.SubmitOrderParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import retrofit2.Retrofit;
import shopserver.ShopServer;

/**
 * The buy jobs through the app's own Retrofit interfaces, params and entities against the shop
 * server stand-in: add to cart and the cart's totals, confirm order, cashier, the
 * unpaid answer, payment by the stand-in's own call and the result page,
 * addresses and identity cards.
 */
public class BuyFlowTest extends ApiFlowSupport {

    @Test
    public void addToCartThenCartTotalsFollowTheSeedPrices() throws Exception {
        // The counts below are exact, so they hold only while this new guest session's cart is
        // empty before the add.
        CartApi cart = newSession().create(CartApi.class);
        // Seed product 1001 sells at 329 in store 1, whose promotion takes 30 off from 300.
        HttpResponse<AddCartEntity> added = cart.addShopCart(new AddCartParam(1001, 2)).blockingFirst();
        assertEquals(2, added.getData().getTotalCount());

        ShopCartDataEnttiy two = cart.getMyCartInfo().blockingFirst().getData();
        // Subtotal is 2 × 329 = 658. That is over 300, so the store promotion's 30 comes off, as
        // the next assertion checks.
        assertEquals(658.0, two.getSubtotal(), 0.001);
        assertEquals(30.0, two.getDiscountAmount(), 0.001);
        // The grand total is checked against its formula rather than a fixed number: with tax t,
        // shipping s and shipping discount d it must equal 658 − 30 + t + s − d, whatever those
        // three come to.
        assertEquals(two.getSubtotal() - two.getDiscountAmount() + two.getTaxAmount()
                + two.getShippingAmount() - two.getShippingDiscountAmount(), two.getGrandTotal(), 0.001);

        // The line item id comes from the first item of the first promotion group of the first
        // group; with one product in the cart that is product 1001's row, and an empty list would
        // throw IndexOutOfBoundsException.
        int itemId = two.getGroup().get(0).getGroupPromotionItems().get(0).getItems().get(0).getItemId();
        // Setting that row's quantity to 1 returns the updated cart, so the count falls to 1 and
        // the subtotal to a single 329.
        ShopCartDataEnttiy one = cart.modifyCartQty(new CartQtyParam(itemId, 1)).blockingFirst().getData();
        assertEquals(1, one.getTotalCount());
        assertEquals(329.0, one.getSubtotal(), 0.001);
    }

    @Test
    public void orderIsPaidOnlyByTheServerAndThenShowsTheResult() throws Exception {
        // A second seed user places this order, signed in through the same password-login body the
        // app sends.
        Retrofit retrofit = loggedIn("13800000002", "pass5678");
        // Submitting an order needs a delivery address, so one is added first and must be
        // accepted.
        assertEquals("0", retrofit.create(AddressApi.class).addAddress(shanghaiAddress()).blockingFirst().getStatus());
        retrofit.create(CartApi.class).addShopCart(new AddCartParam(1001, 1)).blockingFirst();

        OrderApi orders = retrofit.create(OrderApi.class);
        // The confirm data supplies the address id that the submit call sends back.
        ConfirmOrderDataEntity confirm = orders.getConfirmOrderData(0).blockingFirst().getData();
        HttpResponse<SubmitOrderEntity> submitted = orders.submitOrder(
                new SubmitOrderParam(confirm.getAddress().getId(), "", "", 0, 0)).blockingFirst();
        String orderNumber = submitted.getData().getOrderNum();

        PaymentApi payment = retrofit.create(PaymentApi.class);
        // The cashier lists the payment methods for the new order number, and the first is
        // expected to be alipay.
        CashierEntity cashier = payment.getCashier(orderNumber).blockingFirst().getData();
        assertEquals("alipay", cashier.getPaymentMethods().get(0).getOrgCode());
        // No billing stand-in pays: the app's poll sees "not yet paid" until the server says so.
        assertEquals("130020106", payment.checkPaymentStatus(orderNumber).blockingFirst().getStatus());
        // ShopServer.markPaid changes the order on the server directly, so the next status read
        // must differ from the one just seen.
        ShopServer.markPaid(orderNumber);
        assertEquals("130020101", payment.checkPaymentStatus(orderNumber).blockingFirst().getStatus());

        // Once the order is paid, the result page's data carries the same order number.
        PaymentSuccessEntity success = payment.getPaymentSuccess(orderNumber).blockingFirst().getData();
        assertEquals(orderNumber, success.getOrder().getOrderNumber());
    }

    @Test
    public void addressIsListedEditedAndDeleted() throws Exception {
        AddressApi addresses = loggedIn("13800000001", "test1234").create(AddressApi.class);
        addresses.addAddress(shanghaiAddress()).blockingFirst();
        List<AddressEntity> list = addresses.getAddressList().blockingFirst().getData();
        // The new address is taken as the last one listed, which assumes the list returns
        // addresses in the order they were added.
        AddressEntity saved = list.get(list.size() - 1);
        assertEquals("南京东路1号", saved.getStreet());

        // The listed entity itself is edited and sent back, so every other field goes out as the
        // server gave it.
        saved.setStreet("南京东路2号");
        assertEquals("0", addresses.editAddress(saved).blockingFirst().getStatus());
        JsonObject delete = new JsonObject();
        delete.addProperty("address_id", saved.getId());
        assertEquals("0", addresses.deleteAddress(delete).blockingFirst().getStatus());
        // Deleting by address_id must leave exactly one entry fewer than the list read before the
        // delete.
        assertEquals(list.size() - 1, addresses.getAddressList().blockingFirst().getData().size());
    }

    @Test
    public void identityCardIsVerifiedThenListed() throws Exception {
        UserApi users = loggedIn("13800000001", "test1234").create(UserApi.class);
        // The card goes out as a map: empty strings for both photos and the flag 1 to have the
        // number verified.
        HashMap<String, Object> card = new HashMap<>();
        card.put("identify_name", "张三");
        card.put("identify_no", "11010519491231002X");
        card.put("id_front_img", "");
        card.put("id_back_img", "");
        card.put("need_verify_identity_no", 1);
        assertEquals("0", users.verifyIdentityCard(card).blockingFirst().getStatus());

        IdentityCardListModel cards = users.getIdentityCardList(1, 20).blockingFirst().getData();
        // Verified without photos: the list row (IdentityCardItem) shows the upload prompt.
        assertTrue(cards.getList().stream().anyMatch(c -> "张三".equals(c.getName())
                && Constants.IdentityCardVerificationStatus.Have_Not_Uploaded.equals(c.getIdentity_img_status())));
    }
}
