/*
 * Row view model for a product detail list that carries a label, a visibility flag and an optional
 * action run on demand.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewBaseBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class ProductDetailItem extends BaseViewModel<BindingHolder<ViewBaseBinding>> {

    public String label;

    public boolean visible;

    public Action action;

    public ProductDetailItem(String label, boolean visible) {
        super();
        this.label = label;
        this.visible = visible;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Does nothing while action is null; an exception thrown by the action is printed and
     * swallowed, so callers never see it.
     */
    public void runAction() {
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_detail_activity;
    }
}
