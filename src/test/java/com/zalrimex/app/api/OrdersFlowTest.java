/*
 * Exercises the jobs that follow a purchase as plain JUnit calls through the app's Retrofit
 * interfaces, blocking on each call's first emission so that every step sees the server state the
 * previous one left. Every test signs in the same seed user through loggedIn. Where a test needs
 * an order, it makes one with placeOrder and moves it on with ShopServer.markPaid and
 * completeOrder as the job requires. A status of "0" is treated as accepted, and refusals are
 * checked with assertNotEquals, so any other status counts as refused.
 */
package com.zalrimex.app.api;

import static com.zalrimex.app.JobTestSupport.shanghaiAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.CommentPendingListEntity;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.entity.param.AddCartParam;
import com.zalrimex.app.entity.param.AddPostSaleOrderParam;
import com.zalrimex.app.entity.param.CommentAddParam;
import com.zalrimex.app.entity.param.SubmitOrderParam;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import retrofit2.Retrofit;
import shopserver.ShopServer;

/**
 * The after-purchase jobs through the app's own Retrofit interfaces, params and entities against
 * the shop server stand-in: orders, after-sale, comments, favourites and
 * the round table.
 */
public class OrdersFlowTest extends ApiFlowSupport {

    /** A signed-in session of the seed's first user. */
    private static Retrofit loggedIn() throws Exception {
        // Each call fetches a new guest token before signing in, so every test works on its own
        // session of the same user.
        return loggedIn("13800000001", "test1234");
    }

    /** A new order for seed product 1001, left unpaid; returns its number. */
    private static String placeOrder(Retrofit retrofit) {
        // Each order adds another address to the user, because submitting needs one. The address
        // actually used is read back from the confirm data, not from this call.
        retrofit.create(AddressApi.class).addAddress(shanghaiAddress()).blockingFirst();
        // One unit of product 1001 goes into the cart that the order is then confirmed from.
        retrofit.create(CartApi.class).addShopCart(new AddCartParam(1001, 1)).blockingFirst();
        OrderApi orders = retrofit.create(OrderApi.class);
        int addressId = orders.getConfirmOrderData(0).blockingFirst().getData().getAddress().getId();
        // The submit response's order number is the only handle callers keep, and the order is
        // left unpaid.
        return orders.submitOrder(new SubmitOrderParam(addressId, "", "", 0, 0)).blockingFirst().getData().getOrderNum();
    }

    /**
     * Builds the single-key body {"order_number": number} that both completeOrder and cancelOrder
     * take.
     */
    private static HashMap<String, String> orderNumber(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_number", number);
        return map;
    }

    @Test
    public void pendingOrderIsListedUnderItsTabAndCancelled() throws Exception {
        Retrofit retrofit = loggedIn();
        String number = placeOrder(retrofit);
        OrderApi orders = retrofit.create(OrderApi.class);

        // Only the first page of ten under the pending tab is searched for the new order.
        assertTrue(orders.getOrderList("pending", 1, 10, "").blockingFirst().getData().getOrderList()
                .stream().anyMatch(o -> number.equals(o.getOrderNumber())));
        // Confirming receipt of an unpaid order is refused; cancelling it is not.
        assertNotEquals("0", orders.completeOrder(orderNumber(number)).blockingFirst().getStatus());
        assertEquals("0", orders.cancelOrder(orderNumber(number)).blockingFirst().getStatus());
        // After cancelling, the detail must report "canceled", and the canceled tab queried with
        // the order number as its last argument must count at least one order.
        assertEquals("canceled", orders.getOrderDetail(number).blockingFirst().getData().getStatus());
        assertTrue(orders.getOrderList("canceled", 1, 10, number).blockingFirst().getData().getCount() > 0);
    }

    @Test
    public void paidOrderGetsAnAfterSaleThatIsListedAndCancelled() throws Exception {
        Retrofit retrofit = loggedIn();
        String number = placeOrder(retrofit);
        // The after-sale is applied for on an order the server has already marked paid.
        ShopServer.markPaid(number);
        UserApi users = retrofit.create(UserApi.class);

        // The first returnable item of the order supplies the item id for the application.
        PostSaleItemEntity.ItemDTO item = users.getPostSaleItem(number).blockingFirst().getData().getItem().get(0);
        // The application claims one unit of that single item, since its item list is a singleton.
        AddPostSaleOrderParam apply = new AddPostSaleOrderParam(0, number, 1, null, 1, "不想要了", "",
                Collections.singletonList(new AddPostSaleOrderParam.ItemDTO(item.getItemId(), 1)));
        JsonObject created = users.createPostSaleOrder(apply).blockingFirst().getData();
        // The response body is a raw JsonObject, so the new after-sale id is read by its
        // rma_master_id key; if the key is missing, getAsInt fails with NullPointerException.
        int rmaId = created.get("rma_master_id").getAsInt();

        PostSaleListEntity list = users.getPostSaleList(1, 10).blockingFirst().getData();
        // The new after-sale is expected first on page one, which assumes the list puts the newest
        // first.
        assertEquals(rmaId, list.getList().get(0).getId());
        HashMap<String, Object> cancel = new HashMap<>();
        // Cancelling sends the same id back under the same rma_master_id key.
        cancel.put("rma_master_id", rmaId);
        assertEquals("0", users.cancelPostSaleOrder(cancel).blockingFirst().getStatus());
    }

    @Test
    public void receivedOrderIsPendingCommentAndAnEmptyCommentIsRefused() throws Exception {
        Retrofit retrofit = loggedIn();
        String number = placeOrder(retrofit);
        ShopServer.markPaid(number);
        // Completing is expected to succeed on this paid order, unlike the unpaid one in the
        // pending-order test.
        assertEquals("0", retrofit.create(OrderApi.class).completeOrder(orderNumber(number)).blockingFirst().getStatus());
        CommentApi comments = retrofit.create(CommentApi.class);

        CommentPendingListEntity pending = comments.getCommentPendingList(1, 20).blockingFirst().getData();
        // The order is picked out by its number; if it is not in the pending-comment list,
        // findFirst().get() throws NoSuchElementException and the test fails.
        CommentPendingListEntity.OrdersBean order = pending.getOrders().stream()
                .filter(o -> number.equals(o.getOrderNumber())).findFirst().get();
        // The product id arrives as a string but the comment param takes an int, so a non-numeric
        // id would fail with NumberFormatException.
        int productId = Integer.parseInt(order.getProducts().get(0).getProductId());
        // Content of a single space must count as empty, so the server is expected to refuse it.
        CommentAddParam empty = new CommentAddParam(number, Collections.singletonList(
                new CommentAddParam.CommentsBeanParam(productId, "", "", 5, " ", Collections.emptyList())));
        assertNotEquals("0", comments.commentAdd(empty).blockingFirst().getStatus());
        CommentAddParam written = new CommentAddParam(number, Collections.singletonList(
                new CommentAddParam.CommentsBeanParam(productId, "", "", 5, "很好用", Collections.emptyList())));
        // The same comment with real text is accepted, and the order must then leave the
        // pending-comment list.
        assertEquals("0", comments.commentAdd(written).blockingFirst().getStatus());
        assertTrue(comments.getCommentPendingList(1, 20).blockingFirst().getData().getOrders().stream()
                .noneMatch(o -> number.equals(o.getOrderNumber())));
    }

    @Test
    public void favouriteProductIsListedThenRemoved() throws Exception {
        Retrofit retrofit = loggedIn();
        JsonObject favourite = new JsonObject();
        // One {"product_id": 1001} body serves both to add the favourite through ProductApi and to
        // remove it through RoundTableApi.delCollect.
        favourite.addProperty("product_id", 1001);
        assertEquals("0", retrofit.create(ProductApi.class).addFavorite(favourite).blockingFirst().getStatus());
        UserApi users = retrofit.create(UserApi.class);
        // Ids in the collect list are strings, hence the comparison with "1001"; only the first
        // page of ten is searched.
        assertTrue(users.getCollectList(1, 10, 0).blockingFirst().getData().getProducts().stream()
                .anyMatch(p -> "1001".equals(p.getId())));

        assertEquals("0", retrofit.create(RoundTableApi.class).delCollect(favourite).blockingFirst().getStatus());
        assertTrue(users.getCollectList(1, 10, 0).blockingFirst().getData().getProducts().stream()
                .noneMatch(p -> "1001".equals(p.getId())));
    }

    @Test
    public void roundTableVoteCountsOnceAndAnEmptyCommentIsRefused() throws Exception {
        RoundTableApi blogs = loggedIn().create(RoundTableApi.class);
        // Takes the first blog that carries a poll from the first page of twenty; get() fails the
        // test if none does.
        RoundTableEntity voting = blogs.getRoundTableList(1, 20, 0).blockingFirst().getData().getBlogs().stream()
                .filter(RoundTableEntity::isVote).findFirst().get();

        JsonObject vote = new JsonObject();
        vote.addProperty("blog_id", voting.getId());
        vote.addProperty("vote_id", "1");
        assertEquals("0", blogs.blogVote(vote).blockingFirst().getStatus());
        // Sending the identical vote a second time must be refused, so the same vote is not
        // counted twice.
        assertNotEquals("0", blogs.blogVote(vote).blockingFirst().getStatus());
        RoundTableDetailEntity detail = blogs.getRoundTableDetail(voting.getId()).blockingFirst().getData();
        // The detail is read after the refused second vote, so the mark from the first vote must
        // have survived it.
        assertTrue(detail.getVoteItemEntityList().get(0).is_vote());

        JsonObject comment = new JsonObject();
        comment.addProperty("blog_id", voting.getId());
        comment.addProperty("content", "");
        // A comment with empty content on the same blog must be refused.
        assertNotEquals("0", blogs.addComment(comment).blockingFirst().getStatus());
    }
}
