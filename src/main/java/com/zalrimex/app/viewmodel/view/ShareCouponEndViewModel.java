/*
 * View for the ended share-coupon screen whose close control returns to the main activity.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemSimpleBinding;
import com.zalrimex.app.view.activity.MainActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.BaseViewModel;

public class ShareCouponEndViewModel extends BaseViewModel<BindingHolder<ItemSimpleBinding>> {
    @Override
    public int getItemLayoutId() {
        return R.layout.view_share_coupon_activity_end;
    }

    @Override
    public void onViewBound(View itemView) {

    }

    /**
     * Each call creates a new listener that runs openMainActivity; bind it as the close handler.
     */
    public View.OnClickListener createCloseListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openMainActivity();
            }
        };
    }

    /**
     * Starts MainActivity with 0 as its second argument.
     */
    public void openMainActivity() {
        MainActivity.start(getContext(), 0);
    }
}
