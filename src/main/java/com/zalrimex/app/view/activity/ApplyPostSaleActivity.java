/*
 * Starts the after-sale application form in one of two modes, chosen by the "data2" int: 0 means a
 * new application for an order, and any other value (startForEdit uses 867) means editing an
 * existing one. The "data" extra changes type with the mode: a String order id when adding and an
 * int post-sale id when editing, so createViewModel must read it with the matching getter. The
 * selected items travel as a Serializable list, and activity results are passed straight to the
 * view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.page.ApplyPostSaleFormViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 申请售后
 */
public class ApplyPostSaleActivity extends BaseSensorsDataVModelActivity<ApplyPostSaleFormViewModel> {

    /**
     * 新增格式申请售后
     */
    public static void startForAdd(Context context, String orderId, List<PostSaleItemEntity.ItemDTO> list, int postSaleType) {
        Intent intent = new Intent();
        intent.putExtra("data", orderId);
        // The cast throws ClassCastException if the list's runtime class is not Serializable.
        intent.putExtra("SELECT_POST_SALE_DATA", (Serializable) list);
        // 0表示新增
        intent.putExtra("data2", 0);
        intent.putExtra("RETURN_TYPE", postSaleType);
        intent.setClass(context, ApplyPostSaleActivity.class);
        context.startActivity(intent);
    }

    public static void startForEdit(Context context, int id, int statusId, List<PostSaleItemEntity.ItemDTO> list) {
        Intent intent = new Intent();
        intent.putExtra("data", id);
        // 编辑格式
        intent.putExtra("data2", 867);
        intent.putExtra("RETURN_TYPE", statusId);
        intent.putExtra("SELECT_POST_SALE_DATA", (Serializable) list);
        intent.setClass(context, ApplyPostSaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((ApplyPostSaleFormViewModel) getViewModel()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewAttached(ApplyPostSaleFormViewModel viewModel) {

    }

    @Override
    public ApplyPostSaleFormViewModel createViewModel() {
        int flag = getIntent().getIntExtra("data2", 0);
        // In both modes the RETURN_TYPE int (postSaleType when adding, statusId when editing) is
        // passed on under the name productId.
        int productId = getIntent().getIntExtra("RETURN_TYPE", 0);
        List selectedItem = (List) getIntent().getSerializableExtra("SELECT_POST_SALE_DATA");
        if (flag == 0) {
            String orderId = getIntent().getStringExtra("data");
            return new ApplyPostSaleFormViewModel(orderId, productId, selectedItem);
        }
        int postSaleId = getIntent().getIntExtra("data", 0);
        return new ApplyPostSaleFormViewModel(postSaleId, flag, productId, selectedItem);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
