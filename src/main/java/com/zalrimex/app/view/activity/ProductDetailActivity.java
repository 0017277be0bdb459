/*
 * Product detail screen whose page model is ProductDetailPage. Both start() overloads put a
 * product id under "data"; the longer one also adds an int under "pageType" and a
 * SensorsDataProductProperty under "sensorsDataProductProperty". createViewModel() reads all three
 * back with defaults, and initAppBarConfig() sets a translucent status bar before the base setup.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ProductDetailPage;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;

public class ProductDetailActivity extends BaseSensorsDataVModelActivity<ProductDetailPage> {

    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("data", productId);
        context.startActivity(intent);
    }

    public static void start(Context context, String productId, SensorsDataProductProperty sensorsDataProductProperty, int pageType) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("data", productId);
        intent.putExtra("pageType", pageType);
        // Stored as a Parcelable extra, which is why createViewModel() reads it with
        // getParcelableExtra.
        intent.putExtra("sensorsDataProductProperty", sensorsDataProductProperty);
        context.startActivity(intent);
    }

    @Override
    public void initAppBarConfig() {
        StatusBarUtils.setTranslucentStatus(this);
        super.initAppBarConfig();
    }

    @Override
    public int getSensorsDataPageId() {
        return 3;
    }

    @Override
    public void onViewAttached(ProductDetailPage viewModel) {

    }

    @Override
    public ProductDetailPage createViewModel() {
        String data = getIntent().getStringExtra("data");
        SensorsDataProductProperty sensorsDataProductProperty = getIntent().getParcelableExtra("sensorsDataProductProperty");
        // After the short start(), neither "pageType" nor the property extra is present, so the
        // model gets page type 1 and a null property.
        int pageType = getIntent().getIntExtra("pageType", 1);
        return new ProductDetailPage(data, sensorsDataProductProperty, pageType);
    }

}
