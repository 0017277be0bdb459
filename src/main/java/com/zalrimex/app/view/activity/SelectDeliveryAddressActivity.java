/*
 * Opens an address list backed by AddressListViewModel in one of two modes set by the "flag"
 * extra. The two-argument start() sets flag 0 only. The five-argument start() sets flag 1 and also
 * passes an int, a boolean and a page type, which createViewModel() reads back under the same
 * keys.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.AddressListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class SelectDeliveryAddressActivity extends BaseSensorsDataVModelActivity<AddressListViewModel> {
    @Override
    public void onViewAttached(AddressListViewModel addressListViewModel) {

    }

    @Override
    public AddressListViewModel createViewModel() {
        int flag = getIntent().getIntExtra("flag", 0);
        // Flag-0 launches carry no other extras, so data becomes 0, is_enable_gat becomes true and
        // pageType becomes null.
        int data = getIntent().getIntExtra("data", 0);
        // The default is true, not false, so a launch that omits this extra behaves as if it were
        // enabled.
        boolean is_enable_gat = getIntent().getBooleanExtra("is_enable_gat",true);
        String pageType = getIntent().getStringExtra("pageType");
        return new AddressListViewModel(flag, data, is_enable_gat,pageType);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectDeliveryAddressActivity.class);
        intent.putExtra("flag", 0);
        context.startActivity(intent);
    }

    public static void start(Context context, int data,boolean is_enable_gat,String pageType) {
        Intent intent = new Intent(context, SelectDeliveryAddressActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("data", data);
        intent.putExtra("is_enable_gat", is_enable_gat);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 20;
    }
}
