/*
 * Models a selectable head entry for a coupon share list: a title and a checked flag, both
 * observable, plus an optional action that runs on click.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.PlainItemBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class CouponShareHeadItem extends BaseViewModel<BindingHolder<PlainItemBinding>> {


    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean checked;

    public Action action;

    public CouponShareHeadItem( boolean check, String name) {
        checked = new ObservableBoolean();
        checked.set(check);

        title.set(name);
    }



    @Override
    public void onViewBound(View itemView) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_share_coupon_head_portrait;
    }

    /**
     * Returns a new listener on each call. With no action set, a click does nothing. Any exception
     * from the action is printed and swallowed, so it never leaves the click handler.
     */
    public SingleClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (action != null) {
                    try {
                        action.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

}
