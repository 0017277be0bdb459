package com.zalrimex.app.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J05-J08, J34, J42: the browse jobs from the main shell or the intents the app builds, on the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest extends JobTestSupport {

    @Before
    public void agreed() throws Exception {
        Intent main = agreeOnSplash();
        this.main = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(3000);
    }

    private MainActivity main;

    @Test
    public void categoriesTabOpensAThirdLevelCategorysProducts() throws Exception {
        main.getViewModel().selectPage(1);
        settle(2500);
        // the second level (面膜) with its third-level tiles sits on the first screen, beside the first level
        assertNotNull(find(main.getWindow().getDecorView(), "面膜"));
        org.junit.Assert.assertTrue(find(main.getWindow().getDecorView(), "贴片面膜").getGlobalVisibleRect(new android.graphics.Rect()));
        tap(main.getWindow().getDecorView(), "贴片面膜");
        Activity result = openNext(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "恒雾 补水面膜 10片"));
    }

    @Test
    public void brandsTabOpensABrandsProducts() throws Exception {
        main.getViewModel().selectPage(2);
        settle(2500);
        tap(main.getWindow().getDecorView(), "Bloomis");
        Activity brand = openNext(3000);
        assertNotNull(find(brand.getWindow().getDecorView(), "布鲁米 丝绒口红 01"));
    }

    @Test
    public void typedWordSearchesAndListsItsProducts() throws Exception {
        SearchActivity.start(main, 1);
        Activity search = openNext(2000);
        android.widget.AutoCompleteTextView input = search.findViewById(com.azoya.cecsfn.R.id.row_1);
        input.setText("鱼油软糖");
        settle(1500);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        Activity result = openNext(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "晨元 儿童鱼油软糖 60粒"));
        // the row's image has its own place, left of the texts
        org.junit.Assert.assertTrue(result.findViewById(com.azoya.cecsfn.R.id.iv_cover).getWidth() > 50);
    }

    @Test
    public void productDetailSelectsAnotherSpecAndShowsItsPrice() throws Exception {
        ProductDetailActivity.start(main, "1001");
        Activity detail = openNext(3000);
        View root = detail.getWindow().getDecorView();
        assertNotNull(find(root, "329"));
        assertNotNull(find(root, "评价(2)"));
        // the selected-spec row opens the SKU dialog; its 100ml value loads that sibling SKU
        tapRow(root, "50ml已选1件");
        settle(1000);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "100ml");
        settle(2500);
        assertNotNull(find(root, "569"));
        assertNotNull(find(root, "100ml已选1件"));
    }

    @Test
    public void scannedPhotosCodeSearchesTheCatalog() throws Exception {
        com.zalrimex.app.view.activity.CaptureActivity.Companion.start(main);
        Activity capture = openNext(1500);
        // the page's own views over the camera stand-in: the view-finder and the album button
        org.junit.Assert.assertTrue(capture.findViewById(com.azoya.cecsfn.R.id.vf_view).getHeight() > 0);
        org.junit.Assert.assertTrue(capture.findViewById(com.azoya.cecsfn.R.id.iv_album).getGlobalVisibleRect(new android.graphics.Rect()));
        // a photo file holding the QR code of a SKU; the photo picker hands its path to the scan page
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("DWV-FO-200", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) photo.setPixel(x, y, code.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
        }
        java.io.File file = new java.io.File(capture.getCacheDir(), "code.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        io.pritatec.rx.event.EventBus.getInstance().post(new java.util.ArrayList<>(java.util.List.of(new com.zalrimex.app.entity.PhotoBean(file.getPath()))), "rx_event_select_single_photo");
        settle(300);
        Activity result = openNext(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "晨元 深海鱼油 200粒"));
    }

    @Test
    public void homeRecommendationsLoadWhenTheListIsPulledUp() throws Exception {
        View home = main.getWindow().getDecorView();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = first(home, com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        refresh.autoLoadMore();
        settle(3000);
        androidx.recyclerview.widget.RecyclerView list = first(refresh, androidx.recyclerview.widget.RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        // "hp" recommendations: best sellers, gifts left out, up to the component's show_num (20); the last is the 20th
        assertNotNull(find(home, "恒雾 黄金面膜 5片"));
        assertNotNull(find(home, "没有更多了"));
    }

    @Test
    public void productDetailWishlistIconAddsAndRemovesTheFavourite() throws Exception {
        logIn("13800000001", "test1234");
        drainStarted();
        ProductDetailActivity.start(main, "1001");
        ProductDetailActivity detail = (ProductDetailActivity) openNext(3000);
        // the favourite button under the title has no id: the detail page's binding holds it
        java.lang.reflect.Field content = com.zalrimex.app.page.ProductDetailPage.class.getDeclaredField("contentViewModel");
        content.setAccessible(true);
        com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel info = (com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel) content.get(detail.getViewModel());
        View wishlist = info.getViewInterface().getBinding().vgDescription;
        org.junit.Assert.assertEquals(View.VISIBLE, wishlist.getVisibility());
        org.junit.Assert.assertFalse(info.isFavourite.get());
        com.zalrimex.app.api2.ProductApi api = com.zalrimex.app.api2.ProductApi.getInstance();
        wishlist.performClick();
        await(() -> info.isFavourite.get());
        org.junit.Assert.assertTrue(await(api.getAsyncProductDetail2("1001")).getResult().getFavourite().isFavourite());
        settle(600);
        wishlist.performClick();
        await(() -> !info.isFavourite.get());
        org.junit.Assert.assertFalse(await(api.getAsyncProductDetail2("1001")).getResult().getFavourite().isFavourite());
    }

    @Test
    public void productDetailPriceDropPillSubscribesAtTheExpectedPrice() throws Exception {
        logIn("13800000002", "pass5678");
        drainStarted();
        ProductDetailActivity.start(main, "1001");
        Activity detail = openNext(3000);
        // the pill under the title; a user with a phone gets the expected-price dialog at once
        tap(detail.getWindow().getDecorView(), "降价通知");
        settle(1500);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "¥329"));
        first(dialog, android.widget.EditText.class).setText("300");
        settle(300);
        tap(dialog, "确定");
        settle(2000);
        org.junit.Assert.assertEquals("降至 300.00 元时通知您", latestToast());
        // the server keeps the price, which the page's price-drop pill now shows, and favourites the product
        assertNotNull(find(detail.getWindow().getDecorView(), "降到¥300通知我"));
        org.junit.Assert.assertTrue(await(com.zalrimex.app.api2.ProductApi.getInstance().getAsyncProductDetail2("1001")).getResult().getFavourite().isFavourite());
    }

    @Test
    public void productDetailCommentsCountOpensAllComments() throws Exception {
        ProductDetailActivity.start(main, "1001");
        Activity detail = openNext(3000);
        tap(detail.getWindow().getDecorView(), "评价(2)");
        Activity all = openNext(3000);
        View root = all.getWindow().getDecorView();
        assertNotNull(find(root, "很滋润，回购第二瓶。"));
        assertNotNull(find(root, "味道淡淡的，吸收快。"));
    }

    /** Clicks the nearest clickable view around a showing of the text that has one (the same text may show twice). */
    private static void tapRow(View root, String text) {
        View target = clickableAround(root, text);
        assertNotNull(text + " is not clickable", target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickableAround(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View up = v; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                if (up.isClickable()) return up;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableAround(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
