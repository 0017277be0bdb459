/*
 * Shows after-sale reasons as a list of chips; picking a chip passes its text to the callback and
 * then closes the dialog. The chip at index skeleton starts selected, and a null reason list
 * leaves the list empty.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DialogPostSaleReasonBinding;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.item.ChipItem;
import com.zalrimex.app.recycler.RecyclerConfig;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PostSaleReasonDialogViewModel extends BaseRecyclerBindingVModel<DialogPostSaleReasonBinding> {
    public String selectedReason;
    /**
     * Linear list with dp_0_5 dividers in color_dddddd, rendering each chip with
     * item_post_sale_reason.
     */
    public RecyclerConfig adapter;
    public ObservableArrayList<ChipItem> items = new ObservableArrayList<>();

    /**
     * Each chip's listener calls reasonCallBack before dismissing, so an exception from the
     * callback is printed and the dialog stays open. The selectedReason argument is only stored.
     */
    public PostSaleReasonDialogViewModel(List<String> reasons, int skeleton, Context context, Consumer<String> reasonCallBack, String selectedReason) {
        adapter = new RecyclerConfig(new LinearLayoutManager(context),
                new ItemSpaceDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5), ResourceHelper.getColor(R.color
                        .color_dddddd)), R.layout.item_post_sale_reason);
        this.selectedReason = selectedReason;
        if (reasons != null) {
            for (int i = 0; i < reasons.size(); i++) {
                String reason = reasons.get(i);
                items.add(new ChipItem(reason, i == skeleton, (reason1) -> {
                    try {
                        reasonCallBack.accept(reason1);
                        getViewInterface().getDialog().dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));
            }
            Log.d("devtag", "" + items.size());
        }
    }

    /**
     * Like onBackgroundClick, this only dismisses the dialog, without calling reasonCallBack.
     */
    public void onActionClick() {
        getViewInterface().getDialog().dismiss();
    }

    public void onBackgroundClick() {
        getViewInterface().getDialog().dismiss();
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_post_sale_reason;
    }
}
