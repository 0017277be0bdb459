/*
 * View model for a list row using the view_confirm_order_upload_tip layout. Its only state is the
 * ObservableBoolean passed in, held by reference, so whoever owns that flag can toggle the tip
 * without touching this item.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewConfirmOrderUploadTipBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class ConfirmOrderUploadTipItem extends BaseViewModel<BindingHolder<ViewConfirmOrderUploadTipBinding>> {

    public ObservableBoolean showTip;

    public ConfirmOrderUploadTipItem(ObservableBoolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_order_upload_tip;
    }

    @Override
    public void onViewBound(View view) {

    }


}
