/*
 * Opens a post-sale selection screen for a result and hands it two lists of
 * PostSaleItemEntity.ItemDTO through the "data" and "data2" extras. One start() overload unwraps
 * ApplyPostSaleItemViewModel rows into a single list. The other takes two separate lists.
 * createViewModel() casts both extras back to ArrayList and passes them to
 * SelectPostSaleViewModel.
 */
package com.zalrimex.app.view.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableArrayList;

import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import com.zalrimex.app.page.SelectPostSaleViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPostSaleActivity extends BaseSensorsDataVModelActivity<SelectPostSaleViewModel> {
    public static final int RESULT_CODE = 802;

    @Override
    public void onViewAttached(SelectPostSaleViewModel viewModel) {
    }

    @Override
    public SelectPostSaleViewModel createViewModel() {
        // The three-argument start() passes its items as both lists.
        ArrayList<PostSaleItemEntity.ItemDTO> returnGoodList = (ArrayList<PostSaleItemEntity.ItemDTO>) getIntent().getSerializableExtra("data2");
        // "data" becomes the first constructor argument and "data2" the second, the same order the
        // four-list start() uses.
        ArrayList<PostSaleItemEntity.ItemDTO> retActList = (ArrayList<PostSaleItemEntity.ItemDTO>) getIntent().getSerializableExtra("data");
        return new SelectPostSaleViewModel(retActList, returnGoodList);
    }


    public static void start(Activity activity, int requestCode, ObservableArrayList<ApplyPostSaleItemViewModel> postSaleItemViewModelRefundList) {
        ArrayList<PostSaleItemEntity.ItemDTO> refundList = new ArrayList<>();
        for (ApplyPostSaleItemViewModel model : postSaleItemViewModelRefundList) {
            // Takes each row's current ItemDTO from its observable field and keeps the rows in
            // order.
            refundList.add(model.item.get());
        }
        Intent intent = new Intent();
        intent.putExtra("data", refundList);
        intent.putExtra("data2", refundList);
        intent.setClass(activity, SelectPostSaleActivity.class);
        // Started for a result, so the caller gets this screen's outcome back under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, List<PostSaleItemEntity.ItemDTO> retActList, List<PostSaleItemEntity.ItemDTO> returnGoodList) {
        Intent intent = new Intent();
        // Each list must be Serializable for these casts, and createViewModel() reads it back as
        // an ArrayList.
        intent.putExtra("data", (Serializable) retActList);
        intent.putExtra("data2", (Serializable) returnGoodList);
        intent.setClass(activity, SelectPostSaleActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
