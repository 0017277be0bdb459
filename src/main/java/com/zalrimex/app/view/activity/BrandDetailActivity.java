/*
 * Shows a brand's detail page from a Brand object passed as a Parcelable under "data".
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.page.BrandDetailViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends BaseSensorsDataVModelActivity<BrandDetailViewModel> {

    /**
     * The Brand is stored through the Parcelable putExtra overload and read back with
     * getParcelableExtra under the same key.
     */
    public static void start(Context context, BrandsEntity.BrandsItem.Brand brand) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("data", brand);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(BrandDetailViewModel viewModel) {

    }

    @Override
    public BrandDetailViewModel createViewModel() {
        BrandsEntity.BrandsItem.Brand parcelable = getIntent().getParcelableExtra("data");
        // A missing extra yields null, so an empty Brand is put in its place and the view model
        // never receives null.
        if (parcelable == null) {
            parcelable = new BrandsEntity.BrandsItem.Brand();
        }
        BrandDetailViewModel viewModel = new BrandDetailViewModel(parcelable);
        return viewModel;
    }

    @Override
    public int getSensorsDataPageId() {
        return 19;
    }
}
