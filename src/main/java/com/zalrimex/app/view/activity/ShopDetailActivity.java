/*
 * Opens a store's detail screen. start() stores the id and name under "storeId" and "storeName",
 * and createViewModel() reads them back into ShopDetailViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.ShopDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class ShopDetailActivity extends BaseSensorsDataVModelActivity<ShopDetailViewModel> {
    @Override
    public void onViewAttached(ShopDetailViewModel shopDetailViewModel) {

    }

    @Override
    public ShopDetailViewModel createViewModel() {
        // Falls back to 0 when the Intent lacks "storeId", and the name falls back to null, so a
        // launch not made through start() still builds a view model.
        int extraId = getIntent().getIntExtra("storeId", 0);
        String extraName = getIntent().getStringExtra("storeName");
        return new ShopDetailViewModel(extraId, extraName);
    }

    public static void start(Context context, int extraId, String extraName) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("storeId", extraId);
        intent.putExtra("storeName", extraName);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 42;
    }
}
