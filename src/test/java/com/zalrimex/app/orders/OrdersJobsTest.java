package com.zalrimex.app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.api2.RoundTableApi;

import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.ApplyPostSaleTypeActivity;
import com.zalrimex.app.view.activity.CollectListActivity;
import com.zalrimex.app.view.activity.CommentSubmitActivity;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.PostSaleDetailActivity;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;
import com.zalrimex.app.view.activity.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J15 orders, J16 after-sale, J17 comments, J30 round table and J31 favourites: the signed-in user
 * works on the order, comment, round-table and favourite pages against the shop server stand-in,
 * tapping what the pages show.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest extends JobTestSupport {

    /** The screen the user is on when a job starts. */
    private Activity from;

    /** As after the user agrees to the terms on the splash screen; then the seed user logs in. */
    @Before
    public void agreeTermsAndLogIn() throws Exception {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        logIn("13800000001", "test1234");
        from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        drainStarted();
    }

    /** J15: a pending order shows under the pending tab, and its row's cancel, once confirmed, cancels it. */
    @Test
    public void pendingOrderIsCancelledFromItsRow() throws Exception {
        String number = placeOrder();
        OrderListActivity.start(from, "pending");
        Activity list = openNext(100);
        await(() -> find(root(list), number) != null);
        tap(root(list), "取消订单");
        tap(dialogRoot(), "确定");
        await(() -> "canceled".equals(status(number)));
        assertEquals("canceled", status(number));
    }

    /**
     * J16: on a paid order's product the user asks for a refund; without a reason
     * the page refuses, with one it files the request and opens its detail.
     */
    @Test
    public void returnIsAppliedForAndItsDetailOpens() throws Exception {
        String number = paidOrder();
        ApplyPostSaleTypeActivity.startForAdd(from, number, "1001", "processing");
        Activity type = openNext(100);
        await(() -> find(root(type), "奥蕾 修护面霜 50ml") != null);
        tap(root(type), "仅退款");
        Activity apply = openNext(100);
        await(() -> find(root(apply), "请选择") != null);
        tap(root(apply), "提交");
        assertEquals(apply.getString(R.string.rma_reason_check_prompt_txt), latestToast());
        tap(root(apply), "请选择");
        tap(dialogRoot(), "不想要了");
        tap(root(apply), "提交");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity detail = openNext(100);
        assertTrue(detail instanceof PostSaleDetailActivity);
        await(() -> find(root(detail), "不想要了") != null);
        assertNotNull(find(root(detail), "不想要了"));
    }

    /**
     * J17: for a received order the user submits a comment; an empty one is refused, a written
     * one is filed and then listed among the completed comments.
     */
    @Test
    public void commentIsRefusedEmptyThenFiled() throws Exception {
        String number = paidOrder();
        await(OrderApi.getInstance().completeOrder2(number));
        CommentSubmitActivity.start(from, number);
        Activity page = openNext(100);
        await(() -> page.findViewById(R.id.et_comment) != null);
        tap(root(page), "提交");
        assertEquals(page.getString(R.string.str_please_select_least_one_comment), latestToast());
        ((TextView) page.findViewById(R.id.et_comment)).setText("面霜很滋润，吸收也快");
        // the submit button takes one tap a second
        Thread.sleep(1100);
        settle(1100);
        tap(root(page), "提交");
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("面霜很滋润，吸收也快",
                await(CommentRepository.getInstance().getCommentCompletedList2(1, 10)).getResult().getComments().get(0).getContent());
    }

    /** J31: a favourite product goes to the cart from its row, and is then removed from the favourites. */
    @Test
    public void favouriteGoesToTheCartThenIsRemoved() throws Exception {
        await(ProductApi.getInstance().addFavorite2("1002"));
        int before = await(CartRepository.getInstance().getCartCount()).getResult().getTotalCount();
        CollectListActivity.start(from);
        Activity page = openNext(100);
        await(() -> find(root(page), "奥蕾 修护面霜 100ml") != null);
        page.findViewById(R.id.row_17).performClick();
        await(() -> cartCount() > before);
        assertEquals(before + 1, cartCount());
        page.findViewById(R.id.row_16).performClick();
        tap(dialogRoot(), "确定");
        await(() -> favourites() == 0);
        assertEquals(0, favourites());
    }

    /** J30: on the vote post the user picks an option and votes; the vote is counted and said so. */
    @Test
    public void voteIsCountedOnTheVotePost() throws Exception {
        RoundTableDetailActivity.start(from, 2);
        Activity page = openNext(100);
        tap(root(page), "02 豆沙");
        List<View> voteTexts = findAll(root(page), page.getString(R.string.str_round_table_vote), new ArrayList<>());
        // the vote button is the last "vote" on the page, under the options
        voteTexts.get(voteTexts.size() - 1).performClick();
        await(() -> page.getString(R.string.str_vote_success).equals(latestToast()));
        assertEquals(page.getString(R.string.str_vote_success), latestToast());
        assertEquals(1, await(RoundTableApi.getInstance().getRoundTableDetail2(2)).getResult().getVote_count());
    }

    // ---------------------------------------------------------------- the user's ways in

    static List<View> findAll(View v, String text, List<View> out) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), text, out);
        }
        return out;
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
        await(AddressRepository.getInstance().addAddress2(shanghaiAddress()));
        await(CartRepository.getInstance().addToCart("1001", 1));
        int addressId = await(OrderApi.getInstance().getConfirmOrderData2(false)).getResult().getAddress().getId();
        return await(OrderApi.getInstance().submitOrder2(addressId, "", "", 0, 0)).getResult().getOrderNum();
    }

    static String status(String number) {
        try {
            return await(OrderApi.getInstance().getOrderDetail2(number)).getResult().getStatus();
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
