/*
 * Footer for the delivery address picker that supplies a themed rounded button background and runs
 * an optional action when triggered.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.FilterBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class SelectAddressFooterViewModel extends BaseViewModel<BindingHolder<FilterBinding>> {

    @Override
    public int getItemLayoutId() {
        return R.layout.view_select_delivery_address_footer;
    }

    @Override
    public void onViewBound(View itemView) {

    }

    /**
     * Built from the theme's main colour with a 22dp corner radius, read again on each call.
     */
    public Drawable createBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22);
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), radius);

    }

    public Action action;

    /**
     * With no action nothing happens; an exception thrown by the action is printed and swallowed,
     * so callers never see it.
     */
    public void runAction() {
        if (this.action != null) {
            try {
                this.action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
