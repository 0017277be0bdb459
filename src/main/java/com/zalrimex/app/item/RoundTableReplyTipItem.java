/*
 * Shows a fixed row that inflates the all-replies tip layout; binding adds no data and no
 * behavior.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemRoundTableBinding;

import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.ViewBindingHolder;

public class RoundTableReplyTipItem extends BaseViewModel<ViewBindingHolder<ItemRoundTableBinding>> {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_all_reply_tip;
    }

    @Override
    public void onViewBound(View view) {

    }
}
