/*
 * Opens the address editor in one of three ways: with no extras, with only a page type, or with an
 * existing address, a flag and a page type. createViewModel always reads all three extras back.
 * Whichever start overload was used, any missing extra falls back to its default.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.page.AddressEditViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class EditDeliveryAddressActivity extends BaseSensorsDataVModelActivity<AddressEditViewModel> {
    @Override
    public void onViewAttached(AddressEditViewModel viewModel) {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EditDeliveryAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AddressEditViewModel createViewModel() {
        // Null when started without an entity, as the first two start overloads do; pageType is
        // likewise null after the no-argument start.
        AddressEntity addressEntity = getIntent().getParcelableExtra("data");
        // Defaults to true, so the shorter overloads behave as if the flag were enabled.
        boolean isEnableGat = getIntent().getBooleanExtra("is_enable_gat", true);
        String pageType = getIntent().getStringExtra("pageType");
        return new AddressEditViewModel(addressEntity, isEnableGat, pageType);
    }

    @Override
    public int getSensorsDataPageId() {
        return 21;
    }

    public static void start(Context context, String pageType) {
        Intent intent = new Intent(context, EditDeliveryAddressActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    public static void start(Context context, AddressEntity entity, boolean isEnableGat, String pageType) {
        Intent intent = new Intent(context, EditDeliveryAddressActivity.class);
        intent.putExtra("data", entity);
        intent.putExtra("is_enable_gat", isEnableGat);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }
}
