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
    public void categoriesTabOpensASecondLevelCategorysProducts() throws Exception {
        main.getViewModel().selectPage(1);
        settle(2500);
        tap(main.getWindow().getDecorView(), "面膜");
        Activity result = next(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "恒雾 补水面膜 10片"));
    }

    @Test
    public void brandsTabOpensABrandsProducts() throws Exception {
        main.getViewModel().selectPage(2);
        settle(2500);
        tap(main.getWindow().getDecorView(), "Bloomis");
        Activity brand = next(3000);
        assertNotNull(find(brand.getWindow().getDecorView(), "布鲁米 丝绒口红 01"));
    }

    @Test
    public void typedWordSearchesAndListsItsProducts() throws Exception {
        SearchActivity.start(main, 1);
        Activity search = next(2000);
        android.widget.AutoCompleteTextView input = search.findViewById(com.azoya.cecsfn.R.id.row_1);
        input.setText("鱼油软糖");
        settle(1500);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(1500);
        Activity result = next(2500);
        assertNotNull(find(result.getWindow().getDecorView(), "晨元 儿童鱼油软糖 60粒"));
    }

    @Test
    public void productDetailSelectsAnotherSpecAndShowsItsPrice() throws Exception {
        ProductDetailActivity.start(main, "1001");
        Activity detail = next(3000);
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
        Activity capture = next(1500);
        // a photo holding the QR code of a SKU, as the photo picker hands it to the scan page
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("DWV-FO-200", com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) photo.setPixel(x, y, code.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
        }
        // the scan page decodes it with ZXing and hands the text on as its camera handler does (a picked
        // file would go through BitmapFactory.decodeFile, which this JVM's module rules refuse)
        com.zalrimex.app.page.QrScanPage page = ((com.zalrimex.app.view.activity.CaptureActivity) capture).getViewModel();
        String text = page.decodeQrBitmap(photo);
        page.handleDecodeResult(new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null);
        settle(300);
        Activity result = next(2500);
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
        ProductDetailActivity detail = (ProductDetailActivity) next(3000);
        // the wishlist icon has no id or text: the detail page's binding holds it
        java.lang.reflect.Field content = com.zalrimex.app.page.ProductDetailPage.class.getDeclaredField("contentViewModel");
        content.setAccessible(true);
        Object binding = ((com.zalrimex.app.viewmodel.view.ProductDetailInfoVModel) content.get(detail.getViewModel())).getViewInterface().getBinding();
        java.lang.reflect.Field icon = binding.getClass().getDeclaredField("ivWishlist");
        icon.setAccessible(true);
        View wishlist = (View) icon.get(binding);
        org.junit.Assert.assertEquals(View.VISIBLE, wishlist.getVisibility());
        org.junit.Assert.assertFalse(wishlist.isSelected());
        com.zalrimex.app.api2.ProductApi api = com.zalrimex.app.api2.ProductApi.getInstance();
        wishlist.performClick();
        await(() -> wishlist.isSelected());
        org.junit.Assert.assertTrue(wishlist.isSelected());
        org.junit.Assert.assertTrue(await(api.getAsyncProductDetail2("1001")).getResult().getFavourite().isFavourite());
        settle(600);
        wishlist.performClick();
        await(() -> !wishlist.isSelected());
        org.junit.Assert.assertFalse(wishlist.isSelected());
        org.junit.Assert.assertFalse(await(api.getAsyncProductDetail2("1001")).getResult().getFavourite().isFavourite());
    }

    private static Activity next(long ms) throws Exception {
        Intent intent = nextStarted();
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(ms);
        return a;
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
