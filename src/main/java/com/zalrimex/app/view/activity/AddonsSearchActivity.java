/*
 * Opens the product search screen: start stores a business-type string under "flag" plus a default
 * keyword, and createViewModel reads both back to construct the AddonsSearchViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.AddonsSearchViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 商品搜索
 */
public class AddonsSearchActivity extends BaseSensorsDataVModelActivity<AddonsSearchViewModel> {

    public static void start(Context context, String flag, String defaultKeyword) {
        Intent intent = new Intent(context, AddonsSearchActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("defaultKeyword", defaultKeyword);
        context.startActivity(intent);
    }


    @Override
    public void onViewAttached(AddonsSearchViewModel viewModel) {

    }

    @Override
    public AddonsSearchViewModel createViewModel() {
        // The "flag" extra is a String here, so it must be read with getStringExtra; getIntExtra
        // on this key would return its default instead.
        String bussType = getIntent().getStringExtra("flag");
        String defaultKeyword = getIntent().getStringExtra("defaultKeyword");

        AddonsSearchViewModel viewModel = new AddonsSearchViewModel(bussType, defaultKeyword);
        return viewModel;
    }

    @Override
    public int getSensorsDataPageId() {
        // Returns the fixed page id 29 to the base class.
        return 29;
    }
}
