package com.zalrimex.app.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrimex.app.JobTestSupport;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The browse jobs from the main shell or the intents the app builds, on the stand-in's seed. */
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
    public void categoriesTabOpensASecondLevelCategoryByItsName() throws Exception {
        tapTab(2);
        // the second level (面膜) with its third-level tiles sits on the first screen; its name opens its products
        assertNotNull(find(main.getWindow().getDecorView(), "贴片面膜"));
        tap(main.getWindow().getDecorView(), "面膜");
        Activity result = openNext(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "恒雾 补水面膜 10片"));
    }

    @Test
    public void brandsTabReachesABrandByItsLetter() throws Exception {
        tapTab(3);
        // the A-Z index at the list's right edge: E highlights and brings Evermist up
        View index = main.findViewById(com.azoya.cecsfn.R.id.ll_index);
        tap(find(index, "E"));
        org.junit.Assert.assertEquals(android.graphics.Color.WHITE, ((TextView) find(index, "E")).getCurrentTextColor());
        tap(main.getWindow().getDecorView(), "Evermist");
        Activity brand = openNext(3000);
        assertNotNull(find(brand.getWindow().getDecorView(), "恒雾 补水面膜 10片"));
    }

    @Test
    public void typedWordSearchesAndListsItsProducts() throws Exception {
        Activity result = search("鱼油软糖");
        assertNotNull(find(result.getWindow().getDecorView(), "晨元 儿童鱼油软糖 60粒"));
        // the row's image has its own place, left of the texts
        org.junit.Assert.assertTrue(result.findViewById(com.azoya.cecsfn.R.id.iv_cover).getWidth() > 50);
    }

    @Test
    public void productDetailSelectsAnotherSpecAndShowsItsPrice() throws Exception {
        com.zalrimex.app.api3.UserSession.getInstance().logout(); // a guest (an earlier test of the class may have logged in)
        ProductDetailActivity.start(main, "1001");
        Activity detail = openNext(3000);
        View root = detail.getWindow().getDecorView();
        // a guest's level price is the sale price: its discount is the one the spec dialog shows
        await(() -> find(root, "8.2折") != null);
        // the selected-spec row opens the SKU dialog: the original price struck; its 100ml value loads that SKU
        tap(root, "50ml已选1件");
        settle(1000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "8.2折"));
        org.junit.Assert.assertTrue((((TextView) find(dialog, "¥399")).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        tap(dialog, "100ml");
        await(() -> find(root, "8.1折") != null);
        assertNotNull(find(root, "569"));
        assertNotNull(find(root, "100ml已选1件"));
    }

    @Test
    public void productDetailStoreRowOpensTheStoreUnderItsName() throws Exception {
        ProductDetailActivity.start(main, "1001");
        Activity detail = openNext(3000);
        tap(detail.getWindow().getDecorView(), "进店");
        Activity store = openNext(3000);
        assertNotNull(find(store.getWindow().getDecorView(), "保税一号仓"));
        org.junit.Assert.assertNull(find(store.getWindow().getDecorView(), "9:00-18:00"));
        // the header's 展开 turns to 收起
        tap(store.getWindow().getDecorView(), "展开");
        settle(300);
        assertNotNull(find(store.getWindow().getDecorView(), "收起"));
        // the top bar's search bar opens search
        tap(store.getWindow().getDecorView(), "搜索商品");
        org.junit.Assert.assertTrue(openNext(1500) instanceof com.zalrimex.app.view.activity.SearchActivity);
    }

    @Test
    public void searchResultsFilterByPriceBrandAndCategory() throws Exception {
        Activity result = search("面");
        View root = result.getWindow().getDecorView();
        // the filter drawer: a price range, then its reset; confirm applies each
        tap(root, "筛选");
        settle(1000);
        List<View> prices = new ArrayList<>();
        collectFields(first(root, com.google.android.material.navigation.NavigationView.class), prices);
        type(prices.get(0), "100");
        type(prices.get(1), "200");
        tap(root, "确定");
        settle(2500);
        // the two priced between 100 and 200 (the stand-in reads the "min,max" the drawer sends)
        assertNotNull(find(root, "共2件商品"));
        assertNotNull(find(root, "恒雾 睡眠面膜 80g"));
        tap(root, "筛选");
        settle(1000);
        tap(root, "重置");
        tap(root, "确定");
        settle(2500);
        assertNotNull(find(root, "奥蕾 修护面霜 50ml"));
        // the brand window: a brand, then its confirm
        tap(root, "品牌");
        tap(topWindow(), "Evermist");
        tap(topWindow(), "确定");
        settle(2500);
        assertNotNull(find(root, "恒雾 补水面膜 10片"));
        assertNull(find(root, "奥蕾 修护面霜 50ml"));
        // the category window applies the row tapped
        tap(root, "分类");
        tap(topWindow(), "涂抹面膜");
        settle(2500);
        assertNotNull(find(root, "恒雾 睡眠面膜 80g"));
        assertNull(find(root, "恒雾 补水面膜 10片"));
    }

    @Test
    public void productDetailLoadsRecommendationsAtTheEndAndSharesToWechat() throws Exception {
        Activity detail = detailAs("13800000001", "test1234");
        View root = detail.getWindow().getDecorView();
        // the share panel: its card and targets; WeChat is not on the device
        tap(root.findViewById(com.azoya.cecsfn.R.id.iv_header_share));
        settle(1500);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        org.junit.Assert.assertTrue(panel.findViewById(com.azoya.cecsfn.R.id.cv_share).getHeight() > 0);
        // the poster's code reads as the shared page's address
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) panel.findViewById(com.azoya.cecsfn.R.id.iv_qr)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        org.junit.Assert.assertEquals("extra/products/pages/detail?id=1001&scene=&sc_team_id=", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
        tap(panel, "微信好友");
        org.junit.Assert.assertEquals("您还没有安装微信", latestToast());
        tap(panel, "取消");
        // "dt" recommendations load once the page's end comes up, and show under the comments
        assertNotNull(find(root, "查看全部评价"));
        find(root, "恒雾 补水面膜 10片");
        settle(2500);
        assertNotNull(find(root, "恒雾 补水面膜 10片"));
        // the first group, the one shown, is the one its tab selects for exposure tracking
        java.lang.reflect.Field content = com.zalrimex.app.page.ProductDetailPage.class.getDeclaredField("contentViewModel");
        java.lang.reflect.Field recommend = com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel.class.getDeclaredField("recommendVModel");
        java.lang.reflect.Field groups = com.zalrimex.app.viewmodel.view.ProductDetailRecommendVModel.class.getDeclaredField("recommendItems");
        content.setAccessible(true);
        recommend.setAccessible(true);
        groups.setAccessible(true);
        Object recommends = recommend.get(content.get(((ProductDetailActivity) detail).getViewModel()));
        org.junit.Assert.assertTrue(((List<com.zalrimex.app.item.ProductRecommendViewModel>) groups.get(recommends)).get(0).trackingEnabled);
    }

    @Test
    public void scannedPhotosCodeSearchesTheCatalog() throws Exception {
        com.zalrimex.app.view.activity.CaptureActivity.Companion.start(main);
        Activity capture = openNext(1500);
        // the page's own views over the camera stand-in: the view-finder and the album button
        org.junit.Assert.assertTrue(capture.findViewById(com.azoya.cecsfn.R.id.vf_view).getHeight() > 0);
        org.junit.Assert.assertTrue(capture.findViewById(com.azoya.cecsfn.R.id.iv_album).getGlobalVisibleRect(new android.graphics.Rect()));
        // a photo file holding the QR code of a SKU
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
        // the photo is in the device's gallery: the album button opens the app's picker, a tap on the photo picks it
        addPhoto(file);
        org.robolectric.Shadows.shadowOf(capture.getApplication()).grantPermissions(capture.getPackageManager().getPackageInfo(
                capture.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions); // the user allows
        tap(capture.findViewById(com.azoya.cecsfn.R.id.iv_album));
        Activity picker = openNext(1500);
        tap(picker.findViewById(com.azoya.cecsfn.R.id.row_1));
        settle(300);
        Activity result = openNext(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "晨元 深海鱼油 200粒"));
    }

    @Test
    public void homeRecommendationsLoadWhenTheListIsPulledUp() throws Exception {
        View home = main.getWindow().getDecorView();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = first(home, com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        androidx.recyclerview.widget.RecyclerView list = first(refresh, androidx.recyclerview.widget.RecyclerView.class);
        // pulled up at home's end, the first page loads below it and the list stays there (not back at home's top)
        list.scrollBy(0, 100000);
        int end = list.computeVerticalScrollOffset();
        refresh.autoLoadMore();
        settle(3000);
        org.junit.Assert.assertTrue(list.computeVerticalScrollOffset() >= end);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        // "hp" recommendations: best sellers, gifts left out, 20 a page up to the component's show_num (all 26)
        assertNotNull(find(home, "恒雾 黄金面膜 5片"));
        refresh.autoLoadMore();
        settle(3000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        assertNotNull(find(home, "奥蕾 紧致眼霜 15ml"));
        assertNotNull(find(home, "没有更多了"));
    }

    @Test
    public void productDetailWishlistIconAddsAndRemovesTheFavourite() throws Exception {
        ProductDetailActivity detail = (ProductDetailActivity) detailAs("13800000001", "test1234");
        // the favourite button under the title has no id: the detail page's binding holds it
        java.lang.reflect.Field content = com.zalrimex.app.page.ProductDetailPage.class.getDeclaredField("contentViewModel");
        content.setAccessible(true);
        com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel info = (com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel) content.get(detail.getViewModel());
        View wishlist = info.getViewInterface().getBinding().vgDescription;
        org.junit.Assert.assertEquals(View.VISIBLE, wishlist.getVisibility());
        org.junit.Assert.assertFalse(info.isFavourite.get());
        com.zalrimex.app.api2.ProductApi api = com.zalrimex.app.api2.ProductApi.getInstance();
        tap(wishlist);
        await(() -> info.isFavourite.get());
        org.junit.Assert.assertTrue(await(api.getAsyncProductDetail("1001")).getResult().getFavourite().isFavourite());
        settle(600);
        tap(wishlist);
        await(() -> !info.isFavourite.get());
        org.junit.Assert.assertFalse(await(api.getAsyncProductDetail("1001")).getResult().getFavourite().isFavourite());
    }

    @Test
    public void productDetailPriceDropPillSubscribesAtTheExpectedPrice() throws Exception {
        Activity detail = detailAs("13800000002", "pass5678");
        // the pill under the title; a user with a phone gets the expected-price dialog at once
        tap(detail.getWindow().getDecorView(), "降价通知");
        settle(1500);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "¥329"));
        type(first(dialog, android.widget.EditText.class), "300");
        tap(dialog, "确定");
        settle(2000);
        org.junit.Assert.assertEquals("降至 300.00 元时通知您", latestToast());
        // the server keeps the price, which the page's price-drop pill now shows, and favourites the product
        assertNotNull(find(detail.getWindow().getDecorView(), "降到¥300通知我"));
        org.junit.Assert.assertTrue(await(com.zalrimex.app.api2.ProductApi.getInstance().getAsyncProductDetail("1001")).getResult().getFavourite().isFavourite());
    }

    @Test
    public void productDetailCommentsCountOpensAllComments() throws Exception {
        ProductDetailActivity.start(main, "1001");
        Activity detail = openNext(3000);
        tap(detail.getWindow().getDecorView(), "查看全部评价");
        Activity all = openNext(3000);
        View root = all.getWindow().getDecorView();
        assertNotNull(find(root, "很滋润，回购第二瓶。"));
        assertNotNull(find(root, "味道淡淡的，吸收快。"));
    }

    /** Taps the n-th (from 1) icon of the main screen's tab bar. */
    private void tapTab(int n) throws Exception {
        List<View> icons = new ArrayList<>();
        collect(main.getWindow().getDecorView(), com.azoya.cecsfn.R.id.iv_icon, icons);
        tap(icons.get(n - 1));
        settle(2500);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static void collectFields(View v, List<View> out) {
        if (v instanceof android.widget.EditText && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectFields(((ViewGroup) v).getChildAt(i), out);
    }

    /** Searches a word from the home tab's search box, as a user types it. */
    private Activity search(String word) throws Exception {
        tap(main.getWindow().getDecorView(), "搜索");
        Activity search = openNext(2000);
        View input = search.findViewById(com.azoya.cecsfn.R.id.row_1);
        type(input, word);
        settle(1500);
        ime(input);
        settle(1500);
        return openNext(2500);
    }

    /** Product 1001's detail, opened as the app opens it, for a signed-in user. */
    private Activity detailAs(String account, String password) throws Exception {
        logIn(account, password);
        drainStarted();
        ProductDetailActivity.start(main, "1001");
        return openNext(3000);
    }

    /** The window on top (a popup over the page). */
    private static View topWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> windows = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        return (View) windows.get(windows.size() - 1);
    }
}
